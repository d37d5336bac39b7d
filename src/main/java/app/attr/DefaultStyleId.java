/*
 * Holds one compile-time int constant, value, referenced by name.
 */
package app.attr;

public final class DefaultStyleId {
	public static final int value = 2130968869;
}
