/*
 * Limits tracker and config refreshes through AppManager to one per hour, keeping the last run
 * time in PrefsStore so it persists across instances. timeoutFor gives the wait until the next run
 * is due, and awaitResult refreshes only once that hour has passed.
 */
package app.proxy.delay

import app.base.holder.ops.BaseOperations
import app.fragment.router.PrefsStore
import app.launch.AppManager

class AppVersionsCooldownWorker : BaseOperations() {

    override fun timeoutFor(attempt: Int): Long {
        val elapsed = System.currentTimeMillis() - lastRunTime
        // With 20 minutes elapsed the wait is 40 minutes; once the hour is up, it is a full hour.
        return if (elapsed < COOLDOWN_MS) COOLDOWN_MS - elapsed else COOLDOWN_MS
    }

    override suspend fun awaitResult(): Boolean {
        if (System.currentTimeMillis() - lastRunTime >= COOLDOWN_MS && AppManager.isInitialized) {
            AppManager.refreshTracker()
            AppManager.refreshConfig()
            lastRunTime = System.currentTimeMillis()
        }
        // Returns true even when the refresh is skipped.
        return true
    }

    var lastRunTime: Long
        get() = PrefsStore.getLong2(
            "2]=Tw1GNm%84&r~O1!3Y96kmZtI#+#", 0L
        )
        set(value) = PrefsStore.save(
            "2]=Tw1GNm%84&r~O1!3Y96kmZtI#+#", value
        )

    companion object Placeholder {
        private const val COOLDOWN_MS = 1L * 60 * 60 * 1000 // 1 hour
    }
}
