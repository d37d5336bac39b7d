/*
 * Copies view ids from R.id under plain static names, so code that uses them needs no R import.
 * The field names match the R.id names, so removing an id from its layout XML makes this class
 * fail to compile. Nothing stores state here; every member is a constant.
 */
package app.databinding.ids;

import net.deandroidwk.daectstech.R;

/** View ids of the step card's overview layout (res/layout/detail_layout.xml), as DetailLayoutBinding maps them. */
public final class ResourceIds {

    /**
     * The private constructor blocks instances, since the class holds only constants.
     */
    private ResourceIds() {
    }

    /**
     * These ids come from detail_layout.xml, in the order the class comment ties to
     * DetailLayoutBinding's mapping.
     */
    public static final int headerLayout = R.id.headerLayout;
    public static final int detailImage2 = R.id.detailImage2;
    public static final int progressView = R.id.progressView;
    public static final int detailText4 = R.id.detailText4;
    public static final int detailText5 = R.id.detailText5;
    public static final int detailText6 = R.id.detailText6;
    public static final int detailText7 = R.id.detailText7;
    public static final int detailText8 = R.id.detailText8;
    public static final int detailText9 = R.id.detailText9;
    public static final int detailText10 = R.id.detailText10;
    /**
     * R.id.detailLayout and R.layout.detail_layout live in separate nested R classes, so this id
     * does not clash with the layout of the same name.
     */
    public static final int detailLayout = R.id.detailLayout;
    public static final int detailImage12 = R.id.detailImage12;
    public static final int detailText13 = R.id.detailText13;
    public static final int detailText14 = R.id.detailText14;
    public static final int detailImage15 = R.id.detailImage15;
    public static final int detailImage16 = R.id.detailImage16;
    public static final int detailImage17 = R.id.detailImage17;
    public static final int detailText18 = R.id.detailText18;
    public static final int detailImage19 = R.id.detailImage19;
    public static final int detailImage20 = R.id.detailImage20;
    public static final int detailText21 = R.id.detailText21;
    public static final int detailImage22 = R.id.detailImage22;
    public static final int detailImage23 = R.id.detailImage23;
    public static final int detailImage24 = R.id.detailImage24;

    /** A day of the step history (res/layout/new_step_item_recrod.xml). */
    public static final int stepDate = R.id.stepDate;
    public static final int stepProgress = R.id.stepProgress;

    // Views of the sleep history rows (res/layout/sleep_record_*.xml).
    public static final int recordHeaderDate = R.id.recordHeaderDate;
    public static final int recordContent = R.id.recordContent;
    public static final int recordDate = R.id.recordDate;

    // The exercise check-in row's clickable area (res/layout/new_movement_item_home.xml).
    public static final int clickArea = R.id.clickArea;

    // Views of the exercise history rows (res/layout/movement_history_*.xml).
    public static final int date = R.id.date;
    public static final int title = R.id.title;
    public static final int subTitle = R.id.subTitle;
}
