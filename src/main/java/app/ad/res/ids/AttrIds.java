/*
 * Holds int constants. The small ints are positions inside an attribute array, and the three
 * arrays list the attribute values themselves.
 */
package app.ad.res.ids;

public final class AttrIds {
    public static final int attrIndexA = 4;
    public static final int attrIndexB = 3;
    public static final int attrIndexC = 0;
    public static final int attrIndexD = 0;
    public static final int progressAttr = 2;
    public static final int attrIndexE = 2;
    public static final int maxAttr = 1;
    public static final int attrIndexF = 1;
    public static final int attrIndexG = 2;
    public static final int progressColorAttr = 3;
    public static final int backgroundColorAttr = 0;
    /**
     * ProgressView reads this four-entry array. backgroundColorAttr 0, maxAttr 1, progressAttr 2
     * and progressColorAttr 3 index into it, so reordering the array changes which value each read
     * returns.
     */
    public static final int[] attrGroupOne = {2130968673, 2130969409, 2130969537, 2130969791};
    public static final int[] attrGroupTwo = {2130969018, 2130969567, 2130969883};
    public static final int[] attrGroupThree = {2130968649, 2130968650, 2130968970, 2130969418, 2130969672};
}
