/*
 * Collects attribute arrays and index constants for reading styled view attributes: each int[]
 * lists attribute ids, and each int is a position into one such array. The upper fields are fixed
 * literals, while the lower ones come from the generated R.styleable class of the
 * net.deandroidwk.daectstech package.
 */
package app.core.util.common;

/**
 * Styleable attribute indexes and attribute arrays.
 */
public final class AttrStyleables {

    /**
     * These index values range from 0 to 7, and several share a value, so an index has meaning
     * only alongside the array it is used with.
     */
    public static final int attrGroupA = 3;

    public static final int attrGroupB = 2;

    public static final int attrGroupC = 0;

    public static final int attrGroupD = 5;

    public static final int attrGroupE = 0;

    public static final int attrGroupF = 7;

    public static final int attrGroupG = 0;

    public static final int attrGroupH = 6;

    public static final int attrGroupI = 1;

    public static final int attrGroupJ = 0;

    public static final int attrGroupK = 0;

    public static final int attrGroupL = 1;

    public static final int attrGroupM = 0;

    public static final int attrGroupN = 4;

    public static final int[] styleableA = new int[]{2130969430};

    public static final int[] styleableB = new int[]{2130968844, 2130968845};

    public static final int[] styleableC = new int[]{2130968846};

    public static final int[] styleableD = new int[]{2130968881};

    /**
     * This is the only eight-entry array here, so valid indexes run 0 to 7. attrGroupF, at 7, fits
     * it but would run past every other array, which has one or two entries.
     */
    public static final int[] styleableE = new int[]{2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460};

    public static final int[] styleableF = new int[]{2130969953};

    /**
     * Each R.styleable array and its index fields are generated together from the same
     * declaration, so these pairs stay consistent with the resource build.
     */
    public static final int[] headerToolbar = net.deandroidwk.daectstech.R.styleable.CommonHeaderToolbar;
    public static final int headerToolbarBackground = net.deandroidwk.daectstech.R.styleable.CommonHeaderToolbar_headerBackground;
    public static final int headerToolbarMode = net.deandroidwk.daectstech.R.styleable.CommonHeaderToolbar_headerMode;
    public static final int[] userWalletView = net.deandroidwk.daectstech.R.styleable.CommonUserWalletView;
    public static final int userWalletViewBackgroundColor = net.deandroidwk.daectstech.R.styleable.CommonUserWalletView_walletBackgroundColor;
    public static final int[] cashProgressLayout = net.deandroidwk.daectstech.R.styleable.CashProgressLayout;
    public static final int cashProgressLayoutMode = net.deandroidwk.daectstech.R.styleable.CashProgressLayout_cashMode;
    public static final int[] countDownCloseView = net.deandroidwk.daectstech.R.styleable.CountDownCloseView;
    public static final int countDownCloseViewSeconds = net.deandroidwk.daectstech.R.styleable.CountDownCloseView_closeSeconds;
    public static final int[] mySelfGoldView = net.deandroidwk.daectstech.R.styleable.MySelfGoldView;
    public static final int mySelfGoldViewColor = net.deandroidwk.daectstech.R.styleable.MySelfGoldView_goldTextColor;
}
