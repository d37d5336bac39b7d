/*
 * One style resource id, stored as a plain integer constant.
 */
package app.ui.ids2;

public final class StyleIds {
  public static final int styleId = 2131820593;

}
