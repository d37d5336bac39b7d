/*
 * Holds one int constant whose name repeats its own value.
 */
package app.resource.ids;

public final class AnimatorIds {
	public static final int layoutId2131034112 = 2131034112;
}
