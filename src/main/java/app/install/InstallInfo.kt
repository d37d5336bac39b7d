/*
 * installTime waits for a subscriber before it asks the package manager. The lookup runs on the
 * subscriber's scheduler, and any exception goes to onError.
 */
package app.install

import app.fragment.router.AppContext
import io.reactivex.rxjava3.core.Single

/** The app's install facts. */
object InstallInfo {
    /** When the app was first installed (ms), from the package manager. */
    fun installTime(): Single<Long> = Single.fromCallable {
        val context = AppContext.context
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }
}
