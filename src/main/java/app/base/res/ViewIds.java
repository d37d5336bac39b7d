package app.base.res;

import net.deandroidwk.daectstech.R;

/** The view ids of the withdraw list items. */
public final class ViewIds {
    public static final int option_layout = R.id.option_layout;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_amount = R.id.tv_amount;
}
