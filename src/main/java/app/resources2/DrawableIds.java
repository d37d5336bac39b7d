/*
 * Holds a single fixed int constant for callers to reference by name.
 */
package app.resources2;

/**
 * @noinspection unused
 */
public final class DrawableIds {
    public static final int drawableIcon = 2131230963;
}
