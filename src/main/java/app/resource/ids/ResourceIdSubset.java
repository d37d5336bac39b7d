/*
 * Fifteen int constants that share the high half 0x7f07 and have distinct low halves from 0x0009
 * to 0x0223, listed out of numeric order.
 */
package app.resource.ids;

public final class ResourceIdSubset {

    /**
     * Literal initializers make these compile-time constants, so javac copies each value into the
     * classes that read it; changing one takes effect only after those classes are recompiled.
     */
    public static final int resourceValue01 = 0x7f070222;
    public static final int resourceValue02 = 0x7f070220;
    public static final int resourceValue03 = 0x7f07003d;
    public static final int resourceValue04 = 0x7f070036;
    public static final int resourceValue05 = 0x7f07003c;
    public static final int resourceValue06 = 0x7f070017;
    public static final int resourceValue07 = 0x7f07021f;
    public static final int resourceValue08 = 0x7f070016;
    public static final int resourceValue09 = 0x7f070037;
    public static final int resourceValue10 = 0x7f07003b;
    public static final int resourceValue11 = 0x7f070009;
    public static final int resourceValue12 = 0x7f07002a;
    public static final int resourceValue13 = 0x7f070029;
    public static final int resourceValue14 = 0x7f07000a;
    public static final int resourceValue15 = 0x7f070223;
}
