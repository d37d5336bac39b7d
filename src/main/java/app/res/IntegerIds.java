/*
 * Holds integerA, whose value also ends StyleableIds.styleableArrayA.
 */
package app.res;

public final class IntegerIds {
	public static final int integerA = 2130968630;
}
