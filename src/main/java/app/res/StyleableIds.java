/*
 * Declares thirty-four small int constants valued 0 to 11 and five int arrays with three, seven,
 * ten, twelve and two entries. Values repeat across names, so a value alone does not identify its
 * constant, and the constants are copied into callers at compile time.
 */
package app.res;

public final class StyleableIds {
	/**
	 * Five names are 0: styleableA, styleableQ, styleableY, styleableAd and styleableAh.
	 */
	public static final int styleableA = 0;
	public static final int styleableB = 8;
	public static final int styleableC = 3;
	public static final int styleableD = 1;
	public static final int styleableE = 5;
	public static final int styleableF = 2;
	public static final int styleableG = 1;
	public static final int styleableH = 4;
	public static final int styleableI = 4;
	public static final int styleableJ = 2;
	public static final int styleableK = 9;
	public static final int styleableL = 2;
	public static final int styleableM = 3;
	public static final int styleableN = 6;
	public static final int styleableO = 11;
	public static final int styleableP = 1;
	public static final int styleableQ = 0;
	public static final int styleableR = 1;
	public static final int styleableS = 6;
	public static final int styleableT = 9;
	public static final int styleableU = 7;
	public static final int styleableV = 2;
	public static final int styleableW = 3;
	public static final int styleableX = 5;
	public static final int styleableY = 0;
	public static final int styleableZ = 6;
	public static final int styleableAa = 4;
	public static final int styleableAb = 8;
	public static final int styleableAc = 7;
	public static final int styleableAd = 0;
	public static final int styleableAe = 5;
	public static final int styleableAf = 10;
	public static final int styleableAg = 1;
	public static final int styleableAh = 0;
	/**
	 * The last entry equals IntegerIds.integerA, and the first entry also begins styleableArrayE.
	 */
	public static final int[] styleableArrayA = { 16843173, 16843551,
			2130968630 };
	public static final int[] styleableArrayB = { 2130969046, 2130969047,
			2130969048, 2130969049, 2130969050, 2130969051, 2130969052 };
	public static final int[] styleableArrayC = { 16844082, 16844083,
			16844095, 16844143, 16844144, 2130969044, 2130969053, 2130969054,
			2130969055, 2130969887 };
	/**
	 * At twelve entries this is the longest array, the only one whose positions run from 0 to 11.
	 */
	public static final int[] styleableArrayD = { 16843165, 16843166, 16843169,
			16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };
	/**
	 * As with every array here, final fixes only the reference, so its elements can still be
	 * overwritten.
	 */
	public static final int[] styleableArrayE = { 16843173, 16844052 };
}
