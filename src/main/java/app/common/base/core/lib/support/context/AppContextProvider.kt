/*
 * Returns the application context held by AppContext, for code that has no context of its own.
 */
package app.common.base.core.lib.support.context

import android.content.Context
import app.fragment.router.AppContext

/** The application's context. */
object AppContextProvider {
    fun getContext(): Context = AppContext.context
}
