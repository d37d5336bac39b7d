/*
 * Keeps LiveData holding the current time, date and weekday text plus a shared Calendar, refreshed
 * when a registered broadcast arrives. Construction runs refresh and then onEvent, which registers
 * a receiver on the application context; unregister, also reached through release, removes it. An
 * AtomicBoolean guards both directions, so repeated register or unregister calls do nothing. Every
 * update goes through refresh, which resets one Calendar to the system clock and formats it with
 * three patterns.
 */
package app.time.ticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.core.lib.common.arch.viewmodel.base.BaseViewModel
import app.logging.LogManager
import app.video.router.Listener2 as EventListener
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockPresenter : BaseViewModel(), EventListener {

    private val eventLog =
        LogManager.obtainLogger(ByteStringDecoder.decode(byteArrayOf(), 10))

    private val patterns =
        ClockPatterns()

    val timeText = MutableLiveData<CharSequence>()
    val dateText = MutableLiveData<CharSequence>()
    val weekText = MutableLiveData<CharSequence>()
    val calendarData = MutableLiveData<Calendar>()

    /**
     * The Calendar is built on the first read of now, and that first read also posts it to
     * calendarData, so observers get it even before refresh sets it directly.
     */
    private val calendar = lazy {
        val calendar = Calendar.getInstance()
        calendarData.postValue(
            calendar
        )
        calendar
    }

    private val registered = AtomicBoolean()

    val now: Calendar
        get() {
            return calendar.value
        }

    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only intents whose action matches one of the two strings checked in ifFilter trigger
            // a refresh; any other action is ignored.
            if (ifFilter(intent)) {
                refresh()
            }
        }
    }

    init {
        refresh()
        onEvent()
    }

    private fun ifFilter(intent: Intent) : Boolean {
        return ByteStringDecoder.decode(byteArrayOf(), 195) == intent.action
                || StringDecoder.decode(byteArrayOf(), 107) == intent.action
    }

    fun unregister() {
        // Switching from true to false lets only one caller through, so unregisterReceiver, which
        // throws for a receiver that is not registered, runs once per registration.
        if(registered.compareAndSet(true, false)) {
            appContext().unregisterReceiver(timeReceiver)
            eventLog.info(ByteStringDecoder.decode(byteArrayOf(), 201))
        }
    }

    override fun release() {
        super.release()
        unregister()
    }

    override fun onEvent() {
        if(registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(ByteStringDecoder.decode(byteArrayOf(), 102))
                addAction(StringDecoder.decode(byteArrayOf(), 185))
            }
            appContext().registerReceiver(
                timeReceiver,
                filter
            )
            eventLog.info(ByteStringDecoder.decode(byteArrayOf(), 92))
        }
    }

    fun refresh() {
        // The same Calendar instance is changed in place and republished, so anyone holding an
        // earlier value from calendarData sees it change too.
        now.timeInMillis = System.currentTimeMillis()
        // setValue must run on the main thread, unlike the postValue in the lazy initializer, so
        // refresh must be called from the main thread.
        calendarData.setValue(
            now
        )
        timeText.setValue(
            DateFormat.format(
                patterns.timePattern,
                now
            )
        )
        dateText.setValue(
            DateFormat.format(
                patterns.datePattern,
                now
            )
        )
        weekText.setValue(
            DateFormat.format(
                patterns.weekPattern,
                now
            )
        )
    }

    class ClockPatterns {
        val timePattern = StringDecoder.decode(byteArrayOf(), 190)
        val datePattern = ByteStringDecoder.decode(byteArrayOf(), 189)
        val weekPattern = StringDecoder.decode(byteArrayOf(), 53)
    }

}
