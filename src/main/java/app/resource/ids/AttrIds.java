/*
 * Declares a flat set of public int constants, each named by a fixed prefix followed by its own
 * value, so a caller can tell the number from the name alone. Every field is static final with a
 * literal initializer, which makes it a compile-time constant that javac copies into each class
 * that reads it. A changed value therefore reaches callers only when they are recompiled.
 */
package app.resource.ids;

/**
 * <p>
 * class containing resource ID of Attr.
 * </p>
 * <p>
 * 内含Attr资源ID的类。
 * </p>
 * 
 */
public final class AttrIds {

	/**
	 * Fields are not kept in numeric order. For example, 2130968587 comes before 2130968586, and
	 * 2130968764 comes last. Nothing depends on declaration order, so a new constant can go
	 * anywhere as long as its name still matches its value.
	 */
	public static final int attrId2130968587 = 2130968587;

	public static final int attrId2130968586 = 2130968586;

	public static final int attrId2130968589 = 2130968589;

	public static final int attrId2130968591 = 2130968591;

	public static final int attrId2130968592 = 2130968592;

	public static final int attrId2130968593 = 2130968593;

	public static final int attrId2130968594 = 2130968594;

	public static final int attrId2130968596 = 2130968596;

	public static final int attrId2130968608 = 2130968608;

	public static final int attrId2130968612 = 2130968612;

	public static final int attrId2130968616 = 2130968616;

	public static final int attrId2130968615 = 2130968615;

	public static final int attrId2130968623 = 2130968623;

	public static final int attrId2130968624 = 2130968624;

	public static final int attrId2130968625 = 2130968625;

	public static final int attrId2130968662 = 2130968662;

	public static final int attrId2130968735 = 2130968735;

	public static final int attrId2130968822 = 2130968822;

	public static final int attrId2130968824 = 2130968824;

	public static final int attrId2130968825 = 2130968825;

	public static final int attrId2130968826 = 2130968826;

	public static final int attrId2130968827 = 2130968827;

	public static final int attrId2130968835 = 2130968835;

	public static final int attrId2130968842 = 2130968842;

	public static final int attrId2130968928 = 2130968928;

	public static final int attrId2130968951 = 2130968951;

	public static final int attrId2130968958 = 2130968958;

	public static final int attrId2130969099 = 2130969099;

	public static final int attrId2130969331 = 2130969331;

	public static final int attrId2130969332 = 2130969332;

	public static final int attrId2130969492 = 2130969492;

	public static final int attrId2130969557 = 2130969557;

	public static final int attrId2130969560 = 2130969560;

	public static final int attrId2130969603 = 2130969603;

	public static final int attrId2130969610 = 2130969610;

	public static final int attrId2130969661 = 2130969661;

	public static final int attrId2130969726 = 2130969726;

	public static final int attrId2130969795 = 2130969795;

	public static final int attrId2130969859 = 2130969859;

	public static final int attrId2130969860 = 2130969860;

	/**
	 * All values in this class are distinct, so any of them can appear together as case labels in
	 * one switch statement without a duplicate-label compile error.
	 */
	public static final int attrId2130968764 = 2130968764;

}
