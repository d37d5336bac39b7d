/*
 * Holds one fixed integer identifier as a named public constant.
 */
package app.startup.autosize;

public final class LayoutRes {
    public static final int layoutMain = 2130968835;
}
