/*
 * Resolves string resource ids through the application context, so callers need no context of
 * their own.
 */
package app.common.lib.core.res.text

import app.fragment.router.AppContext

/** The app's string resources. */
object Strings {
    fun getString(resId: Int): String = AppContext.context.getString(resId)
}
