/*
 * Passes the context and path to ModuleNavigator unchanged; that navigator handles the path's
 * format and any unknown path.
 */
package com.toolkit.app.router

import android.content.Context
import com.navigation.module.router.ModuleNavigator

/** Opens a routed page (a fragment page in a container). */
object RouterUtils {
    fun navigate(context: Context, path: String) = ModuleNavigator.open(context, path)
}
