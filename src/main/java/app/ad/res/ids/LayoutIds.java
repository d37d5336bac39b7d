/*
 * Six fixed int constants. Callers embed these compile-time values, so changing one takes effect
 * only after its users are recompiled.
 */
package app.ad.res.ids;

public final class LayoutIds {
    public static final int layoutId1 = 2131492975;
    public static final int layoutId2 = 2131492974;
    public static final int layoutId3 = 2131492963;
    public static final int layoutId4 = 2131492993;
    public static final int layoutId5 = 2131492976;
    public static final int layoutId6 = 2131492965;
}
