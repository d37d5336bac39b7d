/*
 * Counts other apps' running processes and ends them through ActivityManager.
 */
package app.crash.report

import android.app.ActivityManager
import android.content.Context
import app.fragment.router.AppContext

/** The device's running app processes, as the boost scene counts them. */
object ProcessManager {
    fun getRunningAppCount(): Int {
        val manager = AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as 0.
        return manager.runningAppProcesses?.size ?: 0
    }

    /** Ends the other apps' background processes (the boost and clean scenes' first step). */
    fun killBackgroundApps() {
        val manager = AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val own = AppContext.context.packageName
        // A process may list several packages, so the lists are flattened. This app's own package
        // is left out, and duplicates are dropped so each package is ended once.
        manager.runningAppProcesses.orEmpty()
            .flatMap { it.pkgList.orEmpty().asList() }
            .filter { it != own }
            .distinct()
            .forEach { manager.killBackgroundProcesses(it) }
    }
}
