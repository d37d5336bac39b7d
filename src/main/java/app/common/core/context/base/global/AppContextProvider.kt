/*
 * Returns the application context from AppContext for code that has none.
 */
package app.common.core.context.base.global

import android.content.Context
import app.fragment.router.AppContext

/** The application context. */
object AppContextProvider {
    fun getInstance(): Context = AppContext.context
}
