/*
 * Fixed int view ids used as keys in the bindings' sViewsWithIds maps, each tying a layout view to
 * an array slot.
 */
package app.res.ids2;

public final class ViewIds {

	public static final int recyclerView = 0x7f0907a4;
	public static final int titleView = 0x7f0907a0;
	public static final int actionView = 0x7f0907a3;
	/**
	 * Keyed only in VerticalProgressBinding; StepMainBinding takes its contentLayout from slot 1
	 * instead.
	 */
	public static final int contentLayout = 0x7f0902bc;
	public static final int toolbar = 0x7f09083a;
	public static final int mainLayout = 0x7f0902b3;
	public static final int subtitleView = 0x7f0907a1;
	public static final int imageView = 0x7f0907a2;
	public static final int frameLayout = 0x7f09006e;
	public static final int priceView = 0x7f09079f;
	public static final int descView = 0x7f09079e;
	public static final int autoInsetView = 0x7f0902ad;
}
