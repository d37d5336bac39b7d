/*
 * WorkManager job that starts DateWatchService with an "update" extra of 0 and reports success
 * right away. It then schedules the next notification update 60 seconds out, so each run sets up
 * the one after it.
 */
package com.cc.run.service

import android.content.Context
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.notify.NotifyUpdateScheduler
import oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive.AliveScheduler
import app.service.DateWatchService

class NotifyUpdateWork(private val appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {
    override fun startWork() = CallbackToFutureAdapter.getFuture<Result> {
        DateWatchService.startService(appContext, Intent(appContext, DateWatchService::class.java).putExtra("update", 0))
        it.set(Result.success())
        // Runs after the result is set. The string that follows is only the future's debug tag.
        NotifyUpdateScheduler.scheduleUpdate(AliveScheduler.secondsDelay(60))
        "app:notify:up"
    }
}
