/*
 * Holds only _all, 0, which asks a binding to refresh every field.
 */
package app.news.impl;

/** The binding field ids of the news pages' bindings (data binding's BR). */
public final class ToolbarIds {
    public static final int _all = 0;

    private ToolbarIds() {
    }
}
