/*
 * Queues a NotifyUpdateWork run under one unique work name, so at most one update request is
 * pending at a time.
 */
package app.notify

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.fragment.router.AppContext as AppContextProvider
import com.cc.run.service.NotifyUpdateWork
import java.util.concurrent.TimeUnit

object NotifyUpdateScheduler {
    private val context: Context
        get() = AppContextProvider.context

    @JvmStatic
    fun scheduleUpdate(delay: Long) {
        // The delay is in seconds; zero or a negative value skips setInitialDelay, so the work is
        // queued with no initial delay.
        val notifyUpdateWork = OneTimeWorkRequest.Builder(NotifyUpdateWork::class.java).run {
            if (delay > 0) {
                setInitialDelay(delay, TimeUnit.SECONDS)
            } else {
                this
            }
        }.build()

        // REPLACE cancels any existing work under this name, so calling with 60 and then with 10
        // leaves only the 10-second request.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "app:notify:up",
            ExistingWorkPolicy.REPLACE,
            notifyUpdateWork
        )
    }
}
