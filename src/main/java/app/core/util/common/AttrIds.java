/*
 * Holds eight attribute ids as fixed int literals. Because they are compile-time constants, their
 * values are copied into any class that reads them.
 */
package app.core.util.common;

/**
 * Resource id constants.
 */
public final class AttrIds {

    public static final int attrId1 = 2130772024;

    public static final int attrId2 = 2130772021;

    public static final int attrId3 = 2130772020;

    public static final int attrId4 = 2130772025;

    public static final int attrId5 = 2130772018;

    public static final int attrId6 = 2130772023;

    public static final int attrId7 = 2130772022;

    public static final int attrId8 = 2130772019;

}
