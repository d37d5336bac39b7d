/*
 * Reads the system resources' metrics, so no context is needed.
 */
package app.base.android.util.helper.display

import android.content.res.Resources

object ScreenUtils {
    /** The screen's width in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
