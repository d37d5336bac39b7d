/*
 * Makes the status bar transparent and, for light pages, switches its icons to dark.
 */
package app.core.util.common.misc.window

import android.app.Activity
import android.view.View
import app.crash.report.WindowHelper

/** Status bar style of a page: transparent, with dark icons over a light page. */
object SystemBars {
    fun applyStyle(activity: Activity, lightBar: Boolean) {
        WindowHelper.setStatusBarTransparent(activity.window)
        if (lightBar) {
            val decorView = activity.window.decorView
            // The OR keeps the other visibility flags. With lightBar false, the dark-icon flag is
            // left as it was.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
