/*
 * Puts the keep-alive workers on WorkManager as one-time requests, each unique under its worker's
 * class name, so each worker has at most one waiting run. The staged report keeps a waiting run,
 * while the daily report replaces it. The object also turns calendars and millisecond spans into
 * text.
 */
package oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.fragment.router.AppContext
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The keep-alive scheduler: the delays of the app's repeating background work, and the keep-alive workers' runs. */
object AliveScheduler {
    val instance: AliveScheduler get() = this

    /** A delay of [seconds] seconds, in the seconds that the work schedulers take. */
    @JvmStatic
    fun secondsDelay(seconds: Int): Long = seconds.toLong()

    /** Runs the staged keep-alive report ([AliveStWork]) in [seconds] s, unless a run of it is still waiting. */
    fun scheduleStWorkIfUnfinished(seconds: Long) =
        enqueue(AliveStWork::class.java, seconds, ExistingWorkPolicy.KEEP)

    /** Runs the daily keep-alive report ([AppAliveWork]) in [seconds] s, in place of a waiting run. */
    @JvmStatic
    fun scheduleAliveWork(seconds: Long) = enqueue(AppAliveWork::class.java, seconds, ExistingWorkPolicy.REPLACE)

    private fun enqueue(worker: Class<out ListenableWorker>, seconds: Long, policy: ExistingWorkPolicy) {
        // A negative delay is clamped to zero, so -5 runs the worker as soon as WorkManager
        // allows.
        val request = OneTimeWorkRequest.Builder(worker).setInitialDelay(maxOf(seconds, 0L), TimeUnit.SECONDS).build()
        // The unique name is the worker's class name, so the policy decides what happens to a run
        // of the same worker that is still waiting: KEEP drops the new request, and REPLACE
        // cancels the old one.
        WorkManager.getInstance(AppContext.application).enqueueUniqueWork(worker.name, policy, request)
    }

    /**
     * Formats as year-month-day and 24-hour time with US digits, whatever the device locale.
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)

    /** [millis] as hours, minutes and seconds. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Only whole seconds count: 3723999 ms is 3723 s, printed as "1:02:03". Hours do not wrap,
        // so 90000000 ms prints as "25:00:00".
        val seconds = millis / 1000
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
