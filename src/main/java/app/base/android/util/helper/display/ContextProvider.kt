/*
 * Returns AppContext.application on each call and stores nothing itself.
 */
package app.base.android.util.helper.display

import android.content.Context
import app.fragment.router.AppContext

object ContextProvider {
    /** The application context. */
    fun getContext(): Context = AppContext.application
}
