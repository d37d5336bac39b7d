/*
 * Twenty int constants that share the high half 0x7f0c, each with a distinct low half, listed in
 * no numeric order and read by no code in this class.
 */
package app.resource.ids;

public final class ResourceIdTable {

    /**
     * Each of these is a literal constant, so its value is copied into reading classes at compile
     * time; an edited value reaches them only when they are recompiled.
     */
    public static final int resourceId01 = 0x7f0c0015;
    public static final int resourceId02 = 0x7f0c0013;
    public static final int resourceId03 = 0x7f0c0011;
    public static final int resourceId04 = 0x7f0c0017;
    public static final int resourceId05 = 0x7f0c000d;
    public static final int resourceId06 = 0x7f0c0010;
    public static final int resourceId07 = 0x7f0c0019;
    public static final int resourceId08 = 0x7f0c0005;
    public static final int resourceId09 = 0x7f0c0018;
    public static final int resourceId10 = 0x7f0c0012;
    public static final int resourceId11 = 0x7f0c0003;
    public static final int resourceId12 = 0x7f0c000e;
    public static final int resourceId13 = 0x7f0c000f;
    public static final int resourceId14 = 0x7f0c0000;
    public static final int resourceId15 = 0x7f0c001b;
    public static final int resourceId16 = 0x7f0c000c;
    /**
     * This is the one low half outside 0x0000 to 0x001b.
     */
    public static final int resourceId17 = 0x7f0c028a;
    public static final int resourceId18 = 0x7f0c000b;
    public static final int resourceId19 = 0x7f0c0002;
    public static final int resourceId20 = 0x7f0c0016;
}
