/*
 * Drawable resource ids as plain integer constants; each must equal the id that the packaged
 * resources assign.
 */
package app.ui.ids2;

public final class DrawableIds {
  public static final int cardDrawable = 2131231068;
  public static final int buttonDrawable = 2131231066;
  public static final int backgroundDrawable = 2131230822;
  public static final int roundedDrawable = 2131232312;
  public static final int outlineDrawable = 2131232311;
  public static final int iconDrawable = 2131231065;

}
