/*
 * WorkManager worker that reports one timed step event per run. startWork hands the AliveStTask
 * resolver to CallbackToFutureAdapter, which launches a coroutine. That coroutine reads the
 * current step index from the key-value store, reports the matching KEYS entry, saves the run time
 * and advances the index. Each run schedules the next one through AliveScheduler, so the index
 * stored under KEY_LAST_RUN is the progress shared between runs. Step 0 also waits until the first
 * interval has passed since install.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.logging.LogManager
import app.logging.VersionCheck
import app.text.decrypt.StringDecryptor
import app.install.InstallInfo
import kotlinx.coroutines.rx3.await
import oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive.AliveScheduler
import app.launch.ReportDispatcher
import app.base.common.core.storage.kv.KeyValueStore as CoroutineLauncher
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.util.text.codec.strings.StringDecoder

class AliveStWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    companion object {
        val TAG = StringDecryptor.workTag()
        val PREFS_KEY = StringCodec.decode(byteArrayOf(), 93) + TAG
        val KEY_LAST_RUN = StringDecryptor.stepIndexKey()
        val WORK_NAME = StringDecryptor.lastRunTimeKey()
        /**
         * Offsets in seconds, indexed like KEYS; the code multiplies them by 1000 to compare with
         * millisecond clocks.
         */
        val INTERVALS = longArrayOf()
        val KEYS = arrayOf(
            StringCodec.decode(byteArrayOf(), 100),
            StringCodec.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 25),
            StringDecoder.decode(byteArrayOf(), 129),
            StringCodec.decode(byteArrayOf(), 22),
            StringCodec.decode(byteArrayOf(), 65),
            StringDecoder.decode(byteArrayOf(), 90)
        )

        /**
         * Looked up again on each access rather than cached.
         */
        private val prefs: LogManager.Logger
            get() = LogManager.obtainLogger(PREFS_KEY)
    }

    override fun startWork(): ListenableFuture<Result> {
        prefs.info(TAG + " " + StringDecryptor.startMessage())
        return CallbackToFutureAdapter.getFuture(AliveStTask)
    }

    object AliveStTask : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
        /**
         * The future completes when the coroutine calls completer.set; every branch below that
         * returns sets success first, and the returned TAG only labels the future.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
            GlobalScope.launch {
                val ls: LongArray = INTERVALS
                val preferences = CoroutineLauncher.instance
                val index = preferences.getInt(KEY_LAST_RUN, 0)
                preferences.getLong(WORK_NAME, 0L)

                if (index == 0) {
                    // A failed install-time lookup yields 0, so the elapsed time becomes the whole
                    // current epoch time and the wait check passes.
                    val startTimestamp = try {
                        InstallInfo.installTime().await()
                    } catch (ex: Exception) {
                        0L
                    }
                    // Example: install 400 s ago with ls[0] of 600 gives 400000 − 600000 = −200000
                    // ms, so the work is rescheduled in 200000 / 1000 + 1 = 201 s.
                    val timeDiff = Math.abs(System.currentTimeMillis() - startTimestamp) - ls[0] * 1000
                    // First interval not yet elapsed: reschedule for the remaining seconds
                    if (timeDiff < 0) {
                        completer.set(ListenableWorker.Result.success())
                        prefs.warn(StringCodec.decode(byteArrayOf(), 28))
                        AliveScheduler.instance.scheduleStWorkIfUnfinished(Math.abs(timeDiff) / 1000 + 1)
                        return@launch
                    }
                }
                // An index past the end of KEYS ends the run without reporting or rescheduling.
                val key = KEYS.getOrNull(index)
                if (key == null) {
                    completer.set(ListenableWorker.Result.success())
                    prefs.warn(StringDecoder.decode(byteArrayOf(), 19) + index + "]")
                    return@launch
                }
                ReportDispatcher.instance.report(StringCodec.decode(byteArrayOf(), 18), mapOf(StringCodec.decode(byteArrayOf(), 13) to key))
                val now = System.currentTimeMillis()
                preferences.putLong(WORK_NAME, now)
                prefs.info(TAG + StringCodec.decode(byteArrayOf(), 10) + index + StringDecoder.decode(byteArrayOf(), 130) + key)
                completer.set(ListenableWorker.Result.success())
                // Advance to the next step, staying on the last one once reached
                val nextIndex = if (index + 1 >= KEYS.size) KEYS.lastIndex else index + 1
                if (nextIndex != index) {
                    preferences.putInt(KEY_LAST_RUN, nextIndex)
                    // The delay before the next run is the gap between the two offsets, in
                    // seconds.
                    val interval = ls[nextIndex] - ls[index]
                    if (VersionCheck.isSdkAtLeast(1)) {
                        val logL = StringDecryptor.nextRunLabel()
                        val interv = java.util.Calendar.getInstance()
                        interv.timeInMillis = now + interval * 1000
                        LogManager.debug(logL + " " + AliveScheduler.formatDateTime(interv))
                    }
                    AliveScheduler.instance.scheduleStWorkIfUnfinished(interval)
                }
            }
            return TAG
        }
    }
}
