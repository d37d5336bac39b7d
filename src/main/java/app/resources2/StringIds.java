/*
 * Holds three compile-time int constants, which Java copies into any class that reads them.
 */
package app.resources2;

/**
 * @noinspection unused
 */
public final class StringIds {
    public static final int stringTitle = 2131755017;
    public static final int stringMessage = 2131755015;
    public static final int stringAction = 2131755016;
}
