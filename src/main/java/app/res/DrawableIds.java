/*
 * Declares five int constants, drawableA to drawableE, referenced by name.
 */
package app.res;

public final class DrawableIds {
	public static final int drawableA = 2131231764;
	public static final int drawableB = 2131231763;
	public static final int drawableC = 2131231757;
	public static final int drawableD = 2131231765;
	public static final int drawableE = 2131231758;
}
