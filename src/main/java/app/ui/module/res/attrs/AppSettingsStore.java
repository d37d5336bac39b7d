/*
 * Re-exports the styleable array and attribute indices of CircularProgressView under shorter
 * names. A view reads its attributes by passing styleable to obtainStyledAttributes and then
 * calling TypedArray getters at these indices. The private constructor stops instances from being
 * created.
 */
package app.ui.module.res.attrs;

import net.deandroidwk.daectstech.R;

/** The CircularProgressView's styleable attributes (res/values/health-attrs.xml). */
public final class AppSettingsStore {

    private AppSettingsStore() {
    }

    /**
     * Each index below is a position inside this array, valid only for a TypedArray obtained with
     * it.
     */
    public static final int[] styleable = R.styleable.CircularProgressView;
    public static final int arcInsetAttr = R.styleable.CircularProgressView_arcInset;
    public static final int showCenterDotAttr = R.styleable.CircularProgressView_showCenterDot;
    public static final int centerDotColorAttr = R.styleable.CircularProgressView_centerDotColor;
    public static final int backWidthAttr = R.styleable.CircularProgressView_backWidth;
    public static final int backColorAttr = R.styleable.CircularProgressView_backColor;
    public static final int progWidthAttr = R.styleable.CircularProgressView_progWidth;
    public static final int progColorAttr = R.styleable.CircularProgressView_progColor;
    public static final int gradientStartAttr = R.styleable.CircularProgressView_gradientStart;
    public static final int gradientEndAttr = R.styleable.CircularProgressView_gradientEnd;
    public static final int progressAttr = R.styleable.CircularProgressView_progress;
}
