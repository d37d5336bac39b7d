/*
 * Holds forty-five int constants, each named by a fixed prefix followed by its own value, giving
 * callers a named handle for each number. As static final fields with literal initializers they
 * are compile-time constants, inlined into the code that uses them. Editing a value here therefore
 * needs every user to be recompiled before the new number takes effect.
 */
package app.resource.ids;

/**
 * The class is final, so it cannot be subclassed. It holds only static fields, so no instance is
 * needed to read any of them.
 */
public final class DrawableIds {
	/**
	 * Values span 2131230726 to 2131230803, but not every number in that range has a constant. For
	 * example, 2131230794 and 2131230779 through 2131230783 are absent.
	 */
	public static final int drawableId2131230803 = 2131230803;

	public static final int drawableId2131230796 = 2131230796;

	public static final int drawableId2131230802 = 2131230802;

	public static final int drawableId2131230798 = 2131230798;

	public static final int drawableId2131230801 = 2131230801;

	public static final int drawableId2131230795 = 2131230795;

	public static final int drawableId2131230799 = 2131230799;

	public static final int drawableId2131230797 = 2131230797;

	public static final int drawableId2131230800 = 2131230800;

	public static final int drawableId2131230791 = 2131230791;

	public static final int drawableId2131230792 = 2131230792;

	public static final int drawableId2131230793 = 2131230793;

	public static final int drawableId2131230788 = 2131230788;

	public static final int drawableId2131230789 = 2131230789;

	public static final int drawableId2131230790 = 2131230790;

	public static final int drawableId2131230787 = 2131230787;

	public static final int drawableId2131230784 = 2131230784;

	public static final int drawableId2131230785 = 2131230785;

	public static final int drawableId2131230786 = 2131230786;

	public static final int drawableId2131230775 = 2131230775;

	public static final int drawableId2131230776 = 2131230776;

	public static final int drawableId2131230778 = 2131230778;

	public static final int drawableId2131230777 = 2131230777;

	public static final int drawableId2131230774 = 2131230774;

	/**
	 * From here the values step down with wider gaps, such as 2131230774 followed by 2131230763.
	 * Nothing in the class depends on declaration order, and no two fields share a value.
	 */
	public static final int drawableId2131230763 = 2131230763;

	public static final int drawableId2131230755 = 2131230755;

	public static final int drawableId2131230757 = 2131230757;

	public static final int drawableId2131230756 = 2131230756;

	public static final int drawableId2131230752 = 2131230752;

	public static final int drawableId2131230753 = 2131230753;

	public static final int drawableId2131230750 = 2131230750;

	public static final int drawableId2131230746 = 2131230746;

	public static final int drawableId2131230745 = 2131230745;

	public static final int drawableId2131230747 = 2131230747;

	public static final int drawableId2131230742 = 2131230742;

	public static final int drawableId2131230741 = 2131230741;

	public static final int drawableId2131230743 = 2131230743;

	public static final int drawableId2131230736 = 2131230736;

	public static final int drawableId2131230735 = 2131230735;

	public static final int drawableId2131230733 = 2131230733;

	public static final int drawableId2131230734 = 2131230734;

	public static final int drawableId2131230730 = 2131230730;

	public static final int drawableId2131230728 = 2131230728;

	public static final int drawableId2131230729 = 2131230729;

	public static final int drawableId2131230726 = 2131230726;

}
