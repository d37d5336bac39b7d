/*
 * Holds one compile-time int constant, colorId, referenced by name.
 */
package app.res;

public final class ColorId {
	public static final int colorId = 2131100038;
}
