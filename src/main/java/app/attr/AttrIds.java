/*
 * Declares nine int constants and two int arrays of two and seven entries; several names share a
 * value, such as oneId and oneAltId, and zeroId and zeroAltId.
 */
package app.attr;

public final class AttrIds {
	public static final int sixId = 6;
	public static final int twoId = 2;
	public static final int fiveId = 5;
	public static final int oneId = 1;
	public static final int threeId = 3;
	public static final int fourId = 4;
	public static final int oneAltId = 1;
	public static final int zeroId = 0;
	public static final int zeroAltId = 0;
	/**
	 * The final modifier fixes only the array reference, so any caller can still overwrite
	 * elements that every other reader sees.
	 */
	public static final int[] attrArray = { 2130969152, 2130969685 };
	public static final int[] attrArrayFull = { 16842931, 2130969252,
			2130969253, 2130969254, 2130969303, 2130969313, 2130969314 };
}
