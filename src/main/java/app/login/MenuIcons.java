/*
 * Drawable resource ids for the top, middle and bottom menu rows, kept as static constants that
 * callers read directly.
 */
package app.login;

import net.deandroidwk.daectstech.R;

/** Icons of the mine menu's rows: the version, the privacy policy and the user agreement. */
public class MenuIcons {
    public static final int ICON_TOP = R.drawable.mine_menu_version;
    public static final int ICON_MIDDLE = R.drawable.mine_menu_privacy;
    public static final int ICON_BOTTOM = R.drawable.mine_menu_agreement;
}
