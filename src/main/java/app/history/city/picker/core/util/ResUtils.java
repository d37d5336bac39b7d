/*
 * Static wrappers over Context resource calls. getDimenPx rounds the dimension to whole pixels,
 * and any nonzero size gives at least one pixel.
 */
package app.history.city.picker.core.util;

import android.content.Context;

/** Resource look-ups. */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static int getDimenPx(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
