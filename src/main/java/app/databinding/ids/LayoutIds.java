package app.databinding.ids;

import net.deandroidwk.daectstech.R;

/** Layout ids that the health pages' adapters inflate. */
public final class LayoutIds {

    private LayoutIds() {
    }

    /** A day of the step history (StepAdapter). */
    public static final int stepItem = R.layout.new_step_item_recrod;

    // Item layouts of the sleep history list (SleepRecordAdapter): date header, record row, closing row.
    public static final int recordHeader = R.layout.sleep_record_header;
    public static final int recordItem = R.layout.sleep_record_item;
    public static final int recordFooter = R.layout.sleep_record_footer;

    // The exercise check-in row (MovementItemAdapter).
    public static final int movementItem = R.layout.new_movement_item_home;

    // Rows of the exercise history list (MovementTypeAdapter): date, exercise, closing row.
    public static final int movementHistoryDate = R.layout.movement_history_date;
    public static final int movementHistoryContent = R.layout.movement_history_content;
    public static final int movementHistoryFooter = R.layout.sleep_record_footer;
}
