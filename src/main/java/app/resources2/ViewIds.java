/*
 * Holds seven fixed int constants; being compile-time constants, Java copies their values into
 * each caller, so changing one needs those callers recompiled.
 */
package app.resources2;

/**
 * @noinspection unused
 */
public final class ViewIds {
    public static final int viewTitle = 2131298368;
    public static final int viewIcon = 2131298205;
    public static final int viewSubtitle = 2131297774;
    public static final int viewAction = 2131296486;
    public static final int viewContent = 2131298367;
    public static final int viewFooter = 2131298363;
    public static final int viewRoot = 2131296607;
}
