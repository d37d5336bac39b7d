/*
 * Holds one fixed integer identifier as a named public constant.
 */
package app.startup.autosize;

public final class DrawableIds {
    public static final int drawableIcon = 2131099765;
}
