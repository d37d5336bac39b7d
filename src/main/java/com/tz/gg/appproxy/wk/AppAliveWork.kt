/*
 * Counts the days the app stays alive with a WorkManager worker that reschedules itself each day.
 * startWork turns a coroutine into a ListenableFuture through the resolver object. The coroutine
 * reads the stored count and time under workTag and raises the count at most once per run, only
 * after 01:00:01 of the day after the stored time, reporting an event when it does. It then
 * completes the future with success and schedules the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import app.text.decrypt.StringDecryptor
import app.logging.LogManager
import app.startup2.PreferenceStore
import app.launch.ReportDispatcher
import oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive.AliveScheduler
import app.util.text.codec.strings.ByteStringDecoder
import app.text.common.codec.bytes.StringDecoder2 as StringDecoder

class AppAliveWork(context: Context, workerParams: WorkerParameters): ListenableWorker(context, workerParams) {


    companion object {
        val workName: String =
            StringDecryptor.decryptString170()

        val workTag: String =
            StringDecryptor.decryptString137()

        /**
         * Calls LogManager.obtainLogger again on every access, keyed by workName.
         */
        private val prefs: LogManager.Logger
            get() = LogManager.obtainLogger(workName)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(AliveWorkLauncher)
    }

    private object AliveWorkLauncher : CallbackToFutureAdapter.Resolver<Result> {
        /**
         * CallbackToFutureAdapter uses the returned workName only as a debug tag for the future.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                prefs.info(StringDecoder.xorDecode(byteArrayOf(), 191))
                val prefsValue = PreferenceStore.load(workTag)
                val currentTime = Calendar.getInstance()
                // A missing record or a zero count counts as the first run, so the count starts at
                // 1.
                if (prefsValue == null || prefsValue.count == 0) {
                    prefs.info("${ByteStringDecoder.decode(byteArrayOf(), 186)}${prefsValue?.count})")
                    ReportDispatcher.logEvent(ByteStringDecoder.decode(byteArrayOf(), 226))
                    PreferenceStore.saveCount(workTag, 1)
                } else {
                    val savedCalendar = Calendar.getInstance()
                    savedCalendar.timeInMillis = prefsValue.time
                    // The threshold is 01:00:01.000 on the day after the stored time. For example,
                    // a time stored at 14:30 on the 5th gives 01:00:01 on the 6th, so a run at
                    // 00:50 on the 6th only logs a warning.
                    val reminderTime = Calendar.getInstance()
                    reminderTime.timeInMillis = prefsValue.time
                    reminderTime.add(Calendar.DAY_OF_MONTH, 1)
                    reminderTime.set(Calendar.HOUR_OF_DAY, 1)
                    reminderTime.set(Calendar.MINUTE, 0)
                    reminderTime.set(Calendar.SECOND, 1)
                    reminderTime.set(Calendar.MILLISECOND, 0)
                    prefs.debug(
                        "${AliveScheduler.formatDateTime(savedCalendar)}${ByteStringDecoder.decode(byteArrayOf(), 82)}" +
                                "${AliveScheduler.formatDateTime(reminderTime)}${StringDecoder.xorDecode(byteArrayOf(), 138)}" +
                                AliveScheduler.formatDateTime(currentTime)
                    )
                    // The comparison is strict, so a run at exactly the threshold does not count.
                    if (currentTime.after(reminderTime)) {
                        prefs.info("${ByteStringDecoder.decode(byteArrayOf(), 116)}${prefsValue.count}${StringDecoder.xorDecode(byteArrayOf(), 75)}${prefsValue.count + 1})")
                        ReportDispatcher.logEvent(StringDecoder.xorDecode(byteArrayOf(), 16))
                        PreferenceStore.saveCount(workTag, prefsValue.count + 1)
                    } else {
                        prefs.warn("${ByteStringDecoder.decode(byteArrayOf(), 142)}${prefsValue.count})")
                    }
                }
                // The future completes before rescheduling, so WorkManager sees success even if
                // the later steps throw.
                completer.set(Result.success())
                // Next run: tomorrow at 01:00:01
                val startTime = Calendar.getInstance()
                // The current day is used rather than the stored one, and the milliseconds field
                // from getInstance is kept.
                startTime.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                startTime.add(Calendar.DAY_OF_MONTH, 1)
                // For example, a run at 23:00 gives about 2 h 0 min 1 s, which is 7,201,000 ms.
                val waitTime = startTime.timeInMillis - System.currentTimeMillis()
                prefs.info("${StringDecoder.xorDecode(byteArrayOf(), 44)}${AliveScheduler.formatDateTime(startTime)}${StringDecoder.xorDecode(byteArrayOf(), 150)}${AliveScheduler.formatDuration(waitTime)})")
                // Integer division truncates the wait to whole seconds, so 7,201,000 ms becomes
                // 7201.
                AliveScheduler.scheduleAliveWork(waitTime / 1000)
            }
            return workName
        }
    }

}
