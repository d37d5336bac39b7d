/*
 * Two fixed int constants, colorPrimary and colorAccent, held as compile-time values.
 */
package app.res.ids2;

public final class ResourceIds {

	public static final int colorPrimary = 0x7f060249;
	public static final int colorAccent = 0x7f06024b;
}
