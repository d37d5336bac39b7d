/*
 * Fifty-one public int constants, each a fixed identifier that other code refers to by name. Every
 * field is static final and set from a literal, so Java treats it as a compile-time constant and
 * copies the number into each caller; a changed value takes effect only after those callers are
 * rebuilt. The numeric suffix does not follow the values: viewId01 is 2131296801 while viewId02 is
 * 2131298337, so ordering by suffix is not ordering by value.
 */
package app.ad.res.ids;

/**
 * Final and holding only constants, so it is never subclassed and needs no instance.
 */
public final class ViewIds {
    public  static final int viewId01 = 2131296801;
    public  static final int viewId02 = 2131298337;
    public  static final int viewId03 = 2131297682;
    public  static final int viewId04 = 2131298740;
    public  static final int viewId05 = 2131298744;
    public  static final int viewId06 = 2131296796;
    public  static final int viewId07 = 2131296600;
    public  static final int viewId08 = 2131296922;
    public  static final int viewId09 = 2131298742;
    public  static final int viewId10 = 2131298831;
    public  static final int viewId11 = 2131298823;
    public  static final int viewId12 = 2131297022;
    public  static final int viewId13 = 2131296560;
    public  static final int viewId14 = 2131296563;
    public  static final int viewId15 = 2131298830;
    public  static final int viewId16 = 2131297013;
    public  static final int viewId17 = 2131297612;
    public  static final int viewId18 = 2131297021;
    public  static final int viewId19 = 2131298741;
    public  static final int viewId20 = 2131296543;
    public  static final int viewId21 = 2131296941;
    public  static final int viewId22 = 2131296795;
    /**
     * viewId23, viewId41, viewId26, viewId04, viewId19, viewId09, viewId05 and viewId51 fall
     * within 2131298737 to 2131298745 even though their names are scattered.
     */
    public  static final int viewId23 = 2131298737;
    public  static final int viewId24 = 2131298822;
    public  static final int viewId25 = 2131297611;
    public  static final int viewId26 = 2131298739;
    public  static final int viewId27 = 2131296542;
    public  static final int viewId28 = 2131298012;
    public  static final int viewId29 = 2131298362;
    public  static final int viewId30 = 2131298087;
    public  static final int viewId31 = 2131296561;
    public  static final int viewId32 = 2131298824;
    public  static final int viewId33 = 2131296562;
    public  static final int viewId34 = 2131296486;
    public  static final int viewId35 = 2131297015;
    /**
     * viewId36, viewId13, viewId31, viewId33 and viewId14 hold the consecutive values 2131296559
     * to 2131296563.
     */
    public  static final int viewId36 = 2131296559;
    public  static final int viewId37 = 2131298833;
    public  static final int viewId38 = 2131297016;
    public  static final int viewId39 = 2131297686;
    public  static final int viewId40 = 2131297020;
    public  static final int viewId41 = 2131298738;
    public  static final int viewId42 = 2131297019;
    public  static final int viewId43 = 2131296557;
    public  static final int viewId44 = 2131298832;
    public  static final int viewId45 = 2131296505;
    public  static final int viewId46 = 2131297948;
    public  static final int viewId47 = 2131298728;
    public  static final int viewId48 = 2131298829;
    public  static final int viewId49 = 2131296913;
    public  static final int viewId50 = 2131297600;
    public  static final int viewId51 = 2131298745;
}
