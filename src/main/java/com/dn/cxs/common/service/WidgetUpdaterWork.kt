/*
 * Worker that redraws every placed WidgetProvider widget on a background coroutine and turns the
 * outcome into the WorkManager result. startWork logs, returns a future right away and lets update
 * complete it with the count from refreshWidgets. A count of zero or more means success and
 * schedules the next refresh 60 seconds later through WidgetRenderer. A count of -1 asks
 * WorkManager to retry.
 */
package com.dn.cxs.common.service

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.widget.WidgetProvider
import app.fragment.router.AppContext as ApplicationHolder
import app.logging.LogManager
import app.widgetview.ViewBuilder as WidgetRenderer
import oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive.AliveScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetUpdaterWork(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    override fun startWork() = LogManager.getLogger("upt:widget").debug("start widget update").run {
        CallbackToFutureAdapter.getFuture<Result> {
            val context = applicationContext
            // The coroutine runs on Dispatchers.Default, off the thread that called startWork, and
            // completes the future there.
            GlobalScope.launch(Dispatchers.Default) { update(context, it) }
            "upt:widget"
        }
    }

    private fun update(context: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        // Zero widgets also counts as success, so the 60-second rescheduling keeps going even when
        // no widget is placed.
        if (refreshWidgets(context) >= 0) {
            completer.set(Result.success())
            WidgetRenderer.scheduleUpdate(ApplicationHolder.application, AliveScheduler.secondsDelay(60))
        } else {
            completer.set(Result.retry())
        }
        return false
    }

    fun refreshWidgets(context: Context): Int {
        val widgetManager = AppWidgetManager.getInstance(context)
        // A failed id lookup is treated as no widgets and gives 0, not -1, so it does not trigger
        // a retry.
        val widgets2x2 = try {
            widgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        } catch (ex: Exception) {
            intArrayOf()
        }

        if (widgets2x2.isEmpty()) {
            LogManager.getLogger("upt:widget").debug("no 4x2 widget found")
            return 0
        }

        val widgetRenderer = WidgetRenderer()
        return try {
            for (appWidgetId in widgets2x2) {
                // A new view is built for each widget id, so every widget gets its own instance.
                val rv2x2 = widgetRenderer.build(context)
                widgetManager.updateAppWidget(appWidgetId, rv2x2)
            }
            LogManager.getLogger("upt:widget").debug("update [${widgets2x2.size}] 4x2 widgets")
            // For example, three widgets all updated return 3. An exception partway through
            // returns -1 even if some widgets were already updated.
            widgets2x2.size
        } catch (e: Exception) {
            -1
        }
    }
}
