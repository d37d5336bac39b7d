/*
 * Each method builds an ARouter postcard for a fixed path and navigates with no arguments. The
 * screen that opens is whatever is registered under that path.
 */
package com.mc.cpyr.lib_common.navigation

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the games behind the run home's task tiles. */
object TaskNavigator {
    /** The scratch card. */
    fun openTaskOne() {
        ARouter.getInstance().build("/mirorio/pages/main").navigation()
    }

    /** The idiom quiz. */
    fun openTaskTwo() {
        ARouter.getInstance().build("/phrase/main").navigation()
    }

    /** The lottery wheel. */
    fun openTaskSix() {
        ARouter.getInstance().build("/lottery/main").navigation()
    }
}
