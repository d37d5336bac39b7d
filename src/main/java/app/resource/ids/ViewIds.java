/*
 * Holds forty-two int constants, each named by a fixed prefix plus its own value, so the name
 * alone tells which number it carries. All are static final with literal initializers, which makes
 * them compile-time constants copied into calling code. Editing one here has no effect on callers
 * that are already compiled until they are rebuilt.
 */
package app.resource.ids;

/**
 * <p>
 * class containing resource ID of View.
 * </p>
 * <p>
 * 内含View资源ID的类。
 * </p>
 * 
 */
public final class ViewIds {

	/**
	 * Values fall into three bands: 2131296345 to 2131296844, then 2131297700 and 2131297890, then
	 * 2131298118 to 2131298371. Within each band they are declared out of numeric order.
	 */
	public static final int viewId2131296346 = 2131296346;

	public static final int viewId2131298132 = 2131298132;

	public static final int viewId2131298133 = 2131298133;


	public static final int viewId2131296357 = 2131296357;

	public static final int viewId2131296359 = 2131296359;

	public static final int viewId2131296360 = 2131296360;

	public static final int viewId2131296391 = 2131296391;


	public static final int viewId2131296494 = 2131296494;

	public static final int viewId2131296766 = 2131296766;

	public static final int viewId2131296844 = 2131296844;

	public static final int viewId2131297700 = 2131297700;

	public static final int viewId2131297890 = 2131297890;
	/**
	 * Blank lines between groups carry no meaning. No two constants share a value, so any of them
	 * can serve together as case labels in one switch.
	 */
	public static final int viewId2131298125 = 2131298125;
	public static final int viewId2131298126 = 2131298126;
	public static final int viewId2131298127 = 2131298127;
	public static final int viewId2131298129 = 2131298129;
	public static final int viewId2131298130 = 2131298130;

	public static final int viewId2131298169 = 2131298169;
	public static final int viewId2131298179 = 2131298179;
	public static final int viewId2131298222 = 2131298222;
	public static final int viewId2131298221 = 2131298221;


	public static final int viewId2131298339 = 2131298339;

	public static final int viewId2131296646 = 2131296646;

    public static final int viewId2131298118 = 2131298118;

	public static final int viewId2131296345 = 2131296345;

	public static final int viewId2131296347 = 2131296347;

	public static final int viewId2131296350 = 2131296350;

	public static final int viewId2131296353 = 2131296353;

	public static final int viewId2131296625 = 2131296625;

	public static final int viewId2131298296 = 2131298296;

	public static final int viewId2131298297 = 2131298297;

	public static final int viewId2131296351 = 2131296351;

	public static final int viewId2131296605 = 2131296605;
	public static final int viewId2131296606 = 2131296606;

	public static final int viewId2131296624 = 2131296624;
	public static final int viewId2131298337 = 2131298337;
	public static final int viewId2131298371 = 2131298371;
	public static final int viewId2131298352 = 2131298352;
	public static final int viewId2131298120 = 2131298120;
	public static final int viewId2131298144 = 2131298144;
	public static final int viewId2131298131 = 2131298131;
	/**
	 * Every value is positive and below Integer.MAX_VALUE, so each fits the int type without
	 * overflow. A literal above 2147483647 would not compile.
	 */
	public static final int viewId2131298119 = 2131298119;
}
