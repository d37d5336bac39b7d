/*
 * Runs once at startup. It stores the context in AppContext, then calls scheduleUpdate with 0.
 * Listing WorkManagerInitializer as a dependency makes androidx.startup create WorkManager before
 * this runs.
 */
package app.notify

import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import app.fragment.router.AppContext

/** Starts the periodic notification refresh with the app (androidx.startup, once WorkManager is up). */
class NotifyUpdateInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AppContext.init(context)
        NotifyUpdateScheduler.scheduleUpdate(0)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(WorkManagerInitializer::class.java)
}
