package app.core.util.common;

/**
 * Color resource ids.
 */
public final class ColorIds {

    /**
     * This is copied into callers at compile time like the other constants, so callers must be
     * rebuilt if it changes.
     */
    public static final int colorId = 2131099787;

}
