/*
 * Layout resource ids; FrameLayoutBinding inflates headerLayoutId, and ScrollLayoutBinding
 * includes mainLayoutId.
 */
package app.ui.ids2;

public final class LayoutIds {
  public static final int mainLayoutId = 2131493425;
  public static final int itemLayoutId = 2131493424;
  public static final int headerLayoutId = 2131492992;
  public static final int footerLayoutId = 2131493026;

}
