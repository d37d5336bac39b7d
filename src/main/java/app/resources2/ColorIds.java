/*
 * Holds three fixed int constants that callers reference by name instead of literals.
 */
package app.resources2;

/**
 * @noinspection unused
 */
public final class ColorIds {
    public static final int colorAccent = 2131100233;
    public static final int colorText = 2131099724;
    public static final int colorBackground = 2131100220;
}
