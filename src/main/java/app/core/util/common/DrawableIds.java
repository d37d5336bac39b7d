package app.core.util.common;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * Declaration order does not follow value order; refer to each id by name, never by position
     * or arithmetic.
     */
    public static final int drawableId1 = 2131231511;

    public static final int drawableId2 = 2131231510;

    public static final int drawableId3 = 2131231508;

    public static final int drawableId4 = 2131231519;

    public static final int drawableId5 = 2131231515;

    public static final int drawableId6 = 2131231509;


    /** The coin that FlightAnimator flies to the wallet. */
    public static final int flyIcon = net.deandroidwk.daectstech.R.drawable.fly_icon;

}
