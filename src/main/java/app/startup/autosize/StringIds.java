/*
 * Holds one fixed integer identifier as a named public constant.
 */
package app.startup.autosize;

public final class StringIds {
    public static final int appName = 2131886095;
}
