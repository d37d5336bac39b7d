/*
 * Holds two fixed int index constants, 0 and 4.
 */
package app.core.util.common;

/**
 * Attribute indexes.
 */
public class AttrIndexes {

    public static final int index1 = 0;

    public static final int index2 = 4;
}
