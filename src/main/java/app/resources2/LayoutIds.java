/*
 * Holds two fixed int constants that callers reference by name.
 */
package app.resources2;

/**
 * @noinspection unused
 */
public final class LayoutIds {
    public static final int layoutPrimary = 2131492933;
    public static final int layoutSecondary = 2131492934;
}
