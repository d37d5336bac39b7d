/*
 * Re-exports two drawable ids from the app's R class as public static int fields that other
 * packages can reference.
 */
package app.base.res;

import net.deandroidwk.daectstech.R;

/** The marks of a selected and an unselected withdraw product. */
public final class DrawableIds {
    public static final int ic_option_selected = R.drawable.ic_option_selected;
    public static final int ic_option_unselected = R.drawable.ic_option_unselected;
}
