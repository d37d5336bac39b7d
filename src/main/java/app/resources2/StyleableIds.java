/*
 * Pairs two int arrays with small int constants whose values fit as indices into them.
 */
package app.resources2;

/**
 * @noinspection unused
 */
public final class StyleableIds {
    /**
     * Final fixes only the array reference, so its elements can still be overwritten by any
     * caller.
     */
    public static final int[] attrSetA = {
            2130969811,
            2130969812,
            2130969813,
            2130969814
    };

    public static final int[] attrSetB = {
            2130968652,
            2130968653,
            2130968654,
            2130968655,
            2130968656,
            2130968657,
            2130968658,
            2130968659
    };

    /**
     * These values cover 0 to 7, matching attrSetB's eight slots but exceeding attrSetA's four.
     */
    public static final int attrSeven = 7;
    public static final int attrSix = 6;
    public static final int attrFour = 4;
    public static final int attrZero = 0;
    public static final int attrThree = 3;
    public static final int attrTwo = 2;
    public static final int attrFive = 5;
    public static final int attrOne = 1;

    /**
     * These values cover 0 to 3, within the bounds of both arrays.
     */
    public static final int attrOneAlt = 1;
    public static final int attrTwoAlt = 2;
    public static final int attrThreeAlt = 3;
    public static final int attrZeroAlt = 0;
}
