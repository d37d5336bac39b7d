/*
 * Gives the application context through AppContext, which BaseInitializer sets up at start.
 */
package app.lib.common.ui.support.util

import android.content.Context
import app.fragment.router.AppContext

/** The application, for code that has no context of its own. */
object AppHolder {
    val appContext: Context get() = AppContext.context
}
