/*
 * Gives two pixel widths, one from ScreenUtils and one from the application's display metrics;
 * both are read on every access.
 */
package app.lib.common.ui.support.util

import app.base.android.util.helper.display.ScreenUtils

/** The screen's width, and the width the app's display gives it, in pixels. */
object ScreenUtil {
    val screenWidth: Int get() = ScreenUtils.getScreenWidth()

    val displayWidth: Int get() = AppHolder.appContext.resources.displayMetrics.widthPixels
}
