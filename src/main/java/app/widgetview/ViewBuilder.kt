/*
 * Builds the step widget's RemoteViews from the step model's current target and live step count.
 * It also schedules a one-off WorkManager job under a fixed unique name, and that job rebuilds the
 * widgets later.
 */
package app.widgetview

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dn.cxs.common.service.WidgetUpdaterWork
import com.mc.cpyr.lib_walk.core.step.StepModel
import net.deandroidwk.daectstech.R
import java.util.concurrent.TimeUnit

/**
 * The views of the 2×2 step widget: today's steps against the daily goal; a tap opens the app.
 * [scheduleUpdate] has [WidgetUpdaterWork] rebuild every placed widget after a delay.
 */
class ViewBuilder {
    fun build(context: Context): RemoteViews {
        val target = StepModel.getTargetSteps()
        // Zero steps are shown when the model has no instance yet or no value has been posted.
        val steps = StepModel.getInstance()?.stepsLiveData?.value ?: 0
        val views = RemoteViews(context.packageName, R.layout.bg_widget_step)
        views.setTextViewText(R.id.bg_widget_steps, steps.toString())
        views.setTextViewText(R.id.bg_widget_target, context.getString(R.string.bg_widget_target, target))
        // The progress is capped at the target, so 12000 steps against a 10000 goal shows a full
        // bar while the text still reads 12000.
        views.setProgressBar(R.id.bg_widget_progress, target, steps.coerceAtMost(target), false)
        // Without a launch intent for the package, the widget gets no click action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on;
            // FLAG_UPDATE_CURRENT reuses the one intent for request code 0 and refreshes its
            // extras.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            views.setOnClickPendingIntent(R.id.bg_widget_root, PendingIntent.getActivity(context, 0, it, flags))
        }
        return views
    }

    companion object {
        private const val WORK_NAME = "upt:widget"

        /** Rebuilds the widgets in [delaySeconds] seconds; a newer schedule replaces a pending one. */
        @JvmStatic
        fun scheduleUpdate(context: Context, delaySeconds: Long) {
            val request = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
                .setInitialDelay(delaySeconds.coerceAtLeast(0L), TimeUnit.SECONDS)
                .build()
            // Scheduling 60 s and then 10 s a moment later leaves only the 10 s run, because both
            // requests use the same name.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
