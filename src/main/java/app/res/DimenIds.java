/*
 * Declares ten int constants, dimenA to dimenJ; as compile-time constants they are copied into
 * callers, so changing one requires recompiling its users.
 */
package app.res;

public final class DimenIds {
	public static final int dimenA = 2131165703;
	public static final int dimenB = 2131165706;
	public static final int dimenC = 2131165697;
	public static final int dimenD = 2131165694;
	public static final int dimenE = 2131165704;
	public static final int dimenF = 2131165705;
	public static final int dimenG = 2131165280;
	public static final int dimenH = 2131165702;
	public static final int dimenI = 2131165700;
	public static final int dimenJ = 2131165281;
}
