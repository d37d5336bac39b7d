/*
 * Holds fourteen distinct int constants, each named by a prefix plus its own value, all in the
 * range 2131820561 to 2131820581 and declared out of numeric order.
 */
package app.resource.ids;

/**
 * <p>
 * class containing resource ID of Style.
 * </p>
 * <p>
 * 内含Style资源ID的类。
 * </p>
 * 
 */
public final class StyleIds {

	/**
	 * Being constant variables, these values are inlined at compile time, so a changed number
	 * needs every reader to be rebuilt before it takes effect.
	 */
	public static final int resId2131820570 = 2131820570;

	public static final int resId2131820566 = 2131820566;

	public static final int resId2131820572 = 2131820572;

	public static final int resId2131820567 = 2131820567;

	public static final int resId2131820576 = 2131820576;

	public static final int resId2131820569 = 2131820569;

	public static final int resId2131820568 = 2131820568;

	public static final int resId2131820571 = 2131820571;

	public static final int resId2131820573 = 2131820573;

	public static final int resId2131820574 = 2131820574;

	public static final int resId2131820575 = 2131820575;

	public static final int resId2131820561 = 2131820561;

	public static final int resId2131820581 = 2131820581;

	public static final int resId2131820577 = 2131820577;

}
