/*
 * View resource ids that the bindings use as SparseIntArray keys; mapBindings finds the view with
 * each id and stores it in the mapped slot, leaving that slot null if no view matches.
 */
package app.ui.ids2;

public final class ViewIds {
  public static final int badgeId = 2131298812;
  public static final int avatarId = 2131298786;
  public static final int iconId = 2131298089;
  public static final int titleId = 2131298814;
  public static final int subtitleId = 2131297956;
  public static final int priceId = 2131297961;
  public static final int cardId = 2131298816;
  public static final int countId = 2131297052;
  public static final int labelId = 2131298815;
  public static final int timeId = 2131298776;
  public static final int contentId = 2131297036;
  public static final int adTagId = 2131297958;
  public static final int progressId = 2131297960;
  public static final int closeId = 2131296555;
  public static final int actionId = 2131298817;
  public static final int listId = 2131297954;
  public static final int bannerId = 2131298818;
  public static final int rootId = 2131298885;
  public static final int frameId = 2131297053;
  /**
   * ScrollLayoutBinding maps this id to slot 3, which becomes frameRoot rather than the scroll
   * view.
   */
  public static final int scrollId = 2131296801;
  public static final int hintId = 2131298813;

}
