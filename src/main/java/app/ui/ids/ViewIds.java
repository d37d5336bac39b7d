/*
 * Holds two fixed integer identifiers as named public constants.
 */
package app.ui.ids;

public final class ViewIds {
    public static final int appTheme = 2131296381;
    public static final int appLayout = 2131297900;
}
