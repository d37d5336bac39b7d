/*
 * Lists layout resource ids for inflating views. Thirty are fixed int literals in no sorted order.
 * Six are read from the generated R.layout class, including the header toolbar and wallet view
 * layouts.
 */
package app.core.util.common;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    /**
     * These literals do not follow the generated R class. If resource ids are regenerated, they
     * keep their old values, and callers compiled against them keep those values inlined.
     */
    public static final int layoutId1 = 2131493194;
    public static final int layoutId2 = 2131493209;
    public static final int layoutId3 = 2131493193;
    public static final int layoutId4 = 2131493191;
    public static final int layoutId5 = 2131493196;
    public static final int layoutId6 = 2131493204;
    public static final int layoutId7 = 2131493187;
    public static final int layoutId8 = 2131493190;
    public static final int layoutId9 = 2131493198;
    public static final int layoutId10 = 2131493208;
    public static final int layoutId11 = 2131493203;
    public static final int layoutId12 = 2131493184;
    public static final int layoutId13 = 2131493197;
    public static final int layoutId14 = 2131493192;
    public static final int layoutId15 = 2131493206;
    public static final int layoutId16 = 2131493183;
    public static final int layoutId17 = 2131493188;
    public static final int layoutId18 = 2131493189;
    public static final int layoutId19 = 2131493181;
    public static final int layoutId20 = 2131493199;
    public static final int layoutId21 = 2131493186;
    public static final int layoutId22 = 2131493200;
    public static final int layoutId23 = 2131493210;
    public static final int layoutId24 = 2131493202;
    public static final int layoutId25 = 2131493201;
    public static final int layoutId26 = 2131493185;
    public static final int layoutId27 = 2131493182;
    public static final int layoutId28 = 2131493211;
    public static final int layoutId29 = 2131493195;
    public static final int layoutId30 = 2131493205;
    /**
     * From here on, each id is read from R.layout, so it follows the resource build. The field
     * name on the right of each line matches the layout file it inflates.
     */
    public static final int adToast = net.deandroidwk.daectstech.R.layout.ad_toast;
    public static final int headerToolbar = net.deandroidwk.daectstech.R.layout.lib_common_header_toolbar;
    public static final int userWalletView = net.deandroidwk.daectstech.R.layout.lib_common_wallet_view;
    public static final int layoutCashProgress = net.deandroidwk.daectstech.R.layout.lib_common_cash_progress;
    public static final int countDownCloseView = net.deandroidwk.daectstech.R.layout.lib_common_count_down_close;
    public static final int mySelfGoldView = net.deandroidwk.daectstech.R.layout.lib_common_myself_gold;
}
