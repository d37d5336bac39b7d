/*
 * instance returns the object itself, and getApplication reads AppContext on each call instead of
 * storing the application.
 */
package app.base.common.context.app.holder

import android.app.Application
import app.fragment.router.AppContext

/** The running application, as the app start keeps it. */
object AppHolder {
    val instance: AppHolder get() = this

    fun getApplication(): Application = AppContext.application
}
