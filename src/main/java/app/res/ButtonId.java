/*
 * Holds one compile-time int constant, buttonId, referenced by name.
 */
package app.res;

public final class ButtonId {
	public static final int buttonId = 2131361813;
}
