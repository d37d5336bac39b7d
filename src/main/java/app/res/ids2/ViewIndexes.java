/*
 * Int constants holding 0 to 7, one per position of the eight-element itemIds array, so each names
 * a valid index into it.
 */
package app.res.ids2;

public final class ViewIndexes {

	public static final int index5 = 5;
	public static final int index2 = 2;
	public static final int index1 = 1;
	public static final int index6 = 6;
	public static final int index7 = 7;
	public static final int index4 = 4;
	public static final int index3 = 3;
	public static final int index0 = 0;
	public static final int[] itemIds = new int[] {
					0x7f0403c6,
					0x7f0403c7,
					0x7f0403c8,
					0x7f0403ca,
					0x7f0403cb,
					0x7f0403cc,
					0x7f0403cd,
					0x7f0403ce,
			};
}
