/*
 * Holds one compile-time int constant, stringA, referenced by name.
 */
package app.res;

public final class StringIds {
	public static final int stringA = 2131820845;
}
