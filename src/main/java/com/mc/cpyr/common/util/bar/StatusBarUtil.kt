/*
 * Both calls act on the activity's window and do nothing when it is null. setStatusBarLight sets
 * the colour first and then switches the icons to dark, for status bars with a light background.
 */
package com.mc.cpyr.common.util.bar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Status-bar helpers. */
object StatusBarUtil {
    /** Dark status-bar icons on a light background when [light] is true. */
    fun setLightMode(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** Paints the status bar in [color]. */
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window?.statusBarColor = color
    }

    /** Paints the status bar in a light [color] with dark icons. */
    fun setStatusBarLight(activity: Activity, color: Int) {
        setStatusBarColor(activity, color)
        setLightMode(activity, true)
    }
}
