package app.lib.common.ui.support.util

import android.content.res.Resources

/** The screen's width, and the width the app's display gives it, in pixels. */
object ScreenUtil {
    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

    val displayWidth: Int get() = AppHolder.appContext.resources.displayMetrics.widthPixels
}
