/*
 * Groups seven fixed integer identifiers as public constants, so other code can refer to them by
 * name.
 */
package app.startup.autosize;

public final class ComponentIds {
    public static final int itemTitle = 2131492921;
    public static final int itemSubtitle = 2131492918;
    public static final int itemIcon = 2131492917;
    public static final int itemRoot = 2131492915;
    public static final int itemAction = 2131492920;
    public static final int itemBadge = 2131492919;
    public static final int itemDivider = 2131492916;
}
