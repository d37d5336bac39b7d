package app.databinding.ids;

import net.deandroidwk.daectstech.R;

/** Item layouts of the sleep history list (SleepRecordAdapter): date header, record row, closing row. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int recordHeader = R.layout.sleep_record_header;
    public static final int recordItem = R.layout.sleep_record_item;
    public static final int recordFooter = R.layout.sleep_record_footer;
}
