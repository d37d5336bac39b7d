/*
 * Opens route paths through ARouter, wrapping fragment routes in a full-screen container activity.
 */
package com.navigation.module.router

import android.content.Context
import androidx.fragment.app.Fragment
import app.base.ui.ContainerActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the money pages that the wallet's two entries lead to. */
object ModuleNavigator {
    /** The coin withdrawal page. */
    fun openLeftEntry(context: Context) = open(context, "/withdraw/coin/main")

    /** The cash-out page. */
    fun openRightEntry(context: Context) = open(context, "/rpg/fragment/wallet")

    /**
     * Opens [path]: an activity starts; a fragment page opens in the full-screen container, which is
     * handed the path as app.rpg.common's navigate() hands it.
     */
    fun open(context: Context, path: String) {
        // For an activity route, ARouter starts the activity itself. Only a fragment route, for
        // which it returns an instance, leads on to the container, which is given the path under
        // its first route key.
        if (ARouter.getInstance().build(path).navigation(context) is Fragment) {
            ARouter.getInstance().build("/open/activity/container_full")
                .withString(ContainerActivity.routePathKeys.first(), path).navigation(context)
        }
    }
}
