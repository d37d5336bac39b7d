/*
 * Six distinct compile-time int constants, each copied into any class reading it, so changing one
 * needs those readers recompiled.
 */
package app.res.ids;

public final class ResourceIds {
    public static final int resource01 = 2131099998;

    public static final int resource02 = 2131099980;

    public static final int resource03 = 2131099800;

    public static final int resource04 = 2131100002;

    public static final int resource05 = 2131099999;

    public static final int resource06 = 2131099828;
}
