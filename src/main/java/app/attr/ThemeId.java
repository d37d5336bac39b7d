/*
 * Holds one compile-time int constant, value, referenced by name.
 */
package app.attr;

public final class ThemeId {
	public static final int value = 2131886921;
}
