/*
 * Fixed int layout ids; layoutMain is the layout BaseStepMainBinding inflates.
 */
package app.res.ids2;

public final class LayoutIds {

	public static final int layoutMain = 0x7f0c0282;
	public static final int layoutItem = 0x7f0c0283;
}
