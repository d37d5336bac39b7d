/*
 * Declares thirty-three int constants, widgetA to widgetAg, referenced by name. Being compile-time
 * constants, they are copied into the code that uses them.
 */
package app.res;

public final class WidgetIds {
	public static final int widgetA = 2131297852;
	public static final int widgetB = 2131298337;
	/**
	 * Declaration order does not follow value order: the thirteen consecutive values from
	 * 2131298250 to 2131298262 are spread across widgetC, G, J, K, L, N, P, W, Y, Z, Aa, Ab and
	 * Af.
	 */
	public static final int widgetC = 2131298261;
	/**
	 * widgetD is one below widgetA, just as widgetI is one below widgetE.
	 */
	public static final int widgetD = 2131297851;
	public static final int widgetE = 2131297597;
	public static final int widgetF = 2131298020;
	public static final int widgetG = 2131298257;
	public static final int widgetH = 2131296535;
	public static final int widgetI = 2131297596;
	public static final int widgetJ = 2131298251;
	public static final int widgetK = 2131298260;
	public static final int widgetL = 2131298256;
	public static final int widgetM = 2131296355;
	public static final int widgetN = 2131298250;
	public static final int widgetO = 2131297849;
	public static final int widgetP = 2131298259;
	public static final int widgetQ = 2131296354;
	public static final int widgetR = 2131298293;
	public static final int widgetS = 2131298323;
	public static final int widgetT = 2131296901;
	public static final int widgetU = 2131296939;
	public static final int widgetV = 2131296300;
	public static final int widgetW = 2131298252;
	public static final int widgetX = 2131296362;
	public static final int widgetY = 2131298253;
	public static final int widgetZ = 2131298262;
	public static final int widgetAa = 2131298255;
	public static final int widgetAb = 2131298254;
	public static final int widgetAc = 2131296352;
	public static final int widgetAd = 2131298292;
	public static final int widgetAe = 2131298018;
	public static final int widgetAf = 2131298258;
	public static final int widgetAg = 2131296361;
}
