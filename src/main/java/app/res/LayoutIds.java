/*
 * Declares three int constants, layoutA to layoutC, referenced by name.
 */
package app.res;

public final class LayoutIds {
	public static final int layoutA = 2131493376;
	public static final int layoutB = 2131493367;
	public static final int layoutC = 2131493368;
}
