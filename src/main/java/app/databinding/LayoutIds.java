package app.databinding;

import androidx.annotation.LayoutRes;

/**
 * Layout resource ids of the bound layouts.
 */
public final class LayoutIds {

  @LayoutRes
  public static final int runLayoutId = 2131493636;

  @LayoutRes
  public static final int badgeLayoutId = 2131493635;

  /**
   * RunBinding's include table places this layout in its binding slot 2.
   */
  @LayoutRes
  public static final int homeLayoutId = 2131493634;
}
