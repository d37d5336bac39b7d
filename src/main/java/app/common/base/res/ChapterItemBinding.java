/*
 * Re-exports the ResidueDegreeView styleable array and the indexes of its autoNum and autoLottery
 * attributes, for reading them from an obtained TypedArray.
 */
package app.common.base.res;

import net.deandroidwk.daectstech.R;

/** The attributes of ResidueDegreeView (the auto-spin row of the wheel). */
public final class ChapterItemBinding {
    public static final int[] styleable = R.styleable.ResidueDegreeView;
    public static final int autoNum = R.styleable.ResidueDegreeView_autoNum;
    public static final int autoLottery = R.styleable.ResidueDegreeView_autoLottery;
}
