/*
 * Fixed int constants; as compile-time constants they are copied into any code that uses them.
 */
package app.ad.res.ids;

public final class DrawableIds {
    public  static final int drawableId1 = 2131230980;
    public  static final int bgLocked = 2131230945;
    public  static final int bgAvailable = 2131230943;
    public  static final int bgClaimed = 2131230944;
}
