/*
 * Holds view resource ids, each marked @IdRes so lint accepts them only where a view id is
 * expected. BadgeBinding and RunBinding put some of them into their static SparseIntArray maps,
 * which pair a view id with the slot in the bindings array where mapBindings stores the view it
 * finds.
 */
package app.databinding;

import androidx.annotation.IdRes;

/**
 * Resource ids of the views bound in the layouts.
 */
public final class ViewIds {

  @IdRes
  public static final int bannerId = 2131297678;

  @IdRes
  public static final int counterId = 2131298937;

  @IdRes
  public static final int homeId = 2131298928;

  @IdRes
  public static final int bottomId = 2131296958;

  @IdRes
  public static final int topId = 2131296918;

  /**
   * BadgeBinding maps this id to slot 6 and passes that view to its base constructor as title.
   */
  @IdRes
  public static final int contentId = 2131298264;

  @IdRes
  public static final int bgId = 2131298303;

  @IdRes
  public static final int backId = 2131296620;

  @IdRes
  public static final int tabId = 2131296917;

  @IdRes
  public static final int iconId = 2131298266;

  @IdRes
  public static final int mainId = 2131298927;

  @IdRes
  public static final int contentBarId = 2131298302;

  @IdRes
  public static final int stepsId = 2131296409;

  @IdRes
  public static final int innerId = 2131298265;

  /**
   * RunBinding maps this id to slot 3 and casts that view to AutoInsetView for the counter
   * parameter.
   */
  @IdRes
  public static final int chartId = 2131296941;

  @IdRes
  public static final int progressBarId = 2131298944;

  /**
   * This is a view id, not the same constant as DefaultIds.defaultId (0), so the two must not be
   * swapped.
   */
  @IdRes
  public static final int defaultId = 2131298926;

  @IdRes
  public static final int iconStartId = 2131299030;

  @IdRes
  public static final int buttonId = 2131296408;

  @IdRes
  public static final int captionId = 2131298932;

  @IdRes
  public static final int footId = 2131298942;

  @IdRes
  public static final int subtitleId = 2131298933;

  @IdRes
  public static final int scrollId = 2131296838;

  @IdRes
  public static final int progressId = 2131296916;

  @IdRes
  public static final int containerId = 2131296399;

  @IdRes
  public static final int textId = 2131298267;

  @IdRes
  public static final int footerId = 2131296601;

  @IdRes
  public static final int actionId = 2131298269;

  @IdRes
  public static final int listId = 2131298929;

  @IdRes
  public static final int badgeTextId = 2131298301;

  @IdRes
  public static final int loadingId = 2131298945;

  @IdRes
  public static final int statusId = 2131298300;

  @IdRes
  public static final int titleId = 2131296589;

  @IdRes
  public static final int badgeImageId = 2131296407;

  @IdRes
  public static final int animId = 2131298930;

  @IdRes
  public static final int headerId = 2131298943;

  @IdRes
  public static final int rootId = 2131298233;

  @IdRes
  public static final int countId = 2131298304;
}
