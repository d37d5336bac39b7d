/*
 * Opens an ARouter route, using the given activity as the navigation context.
 */
package com.mc.cpyr.rgp.model.ui

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page at the ARouter [path]. */
fun startPage(activity: Activity, path: String) {
    ARouter.getInstance().build(path).navigation(activity)
}
