/*
 * Holds two fixed integer identifiers as named public constants.
 */
package app.ui.ids;

public final class LayoutIds {
    public static final int mainLayout = 2131492938;
    public static final int detailLayout = 2131492939;
}
