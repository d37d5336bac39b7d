/*
 * Holds one drawable resource id, annotated so that lint checks where it is used.
 */
package app.databinding;

import androidx.annotation.DrawableRes;

public final class DrawableIds {

  @DrawableRes
  public static final int drawableId = 2131232277;
}
