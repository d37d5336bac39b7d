/*
 * Runs a seconds countdown on a CountdownTimer and posts each tick to events as minutes:seconds
 * text, while keeping the end time and a finished flag in SettingsStore. start does not run when
 * the stored flag is set; otherwise a stored nonzero end time wins over its argument. restart
 * saves the last computed remainingSeconds as the next end time.
 */
package ad.dialog.timer

import app.action.dispatch.SettingsStore
import ad.core.module.util.countdown.CountdownTimer
import app.util.text.codec.strings.StringDecoder
import java.util.concurrent.TimeUnit
import o00O0O0O.oOooooo0.oOooooo0.oOoOO00O.oOooooo0
import o00O0O0O.oOooooo0.oOooooo0.oOoooO0.oOoooO0
import o0oOoo00.oO0o0o0.oOooOO0o
import o0oOoo00.oO0o0o0.oo0oooO_2

object CountdownController {
    /**
     * Set by start; reading it before any start call throws.
     */
    lateinit var source: CountdownTimer
    val events = oOooOO0o<String>()
    private var endTime: Long = 0

    private var finished: Boolean = false

    /**
     * Last value computed by the tick handler; it stays 0 until a tick arrives.
     */
    private var remainingSeconds: Long = 0

    private val store = oOooooo0()

    fun setEndTime(value: Long) {
        val app = SettingsStore.getInstance()
        app.setCountdownEnd(value)

        endTime = value

    }

    /**
     * Calls store.oOoOO00O() before saving, so a restart persists whatever remainingSeconds held
     * at the last tick.
     */
    fun restart() {
        store.oOoOO00O()
        setEndTime(remainingSeconds)
    }

    fun loadEndTime(): Long {
        val app = SettingsStore.getInstance()
        val value = app.getCountdownEnd()

        endTime = value

        return endTime
    }

    private fun setFinished(value: Boolean) {
        val app = SettingsStore.getInstance()
        app.setCountdownFinished(if (value) 1 else 0)

        finished = value

    }

    /**
     * Reads the stored finished flag.
     */
    fun isRunning(): Boolean {
        val app = SettingsStore.getInstance()
        val value = app.getCountdownFinished()

        finished = value != 0

        return value != 0
    }

    fun start(host: oo0oooO_2, endTimeValue: Long) {
        if (isRunning()) {
            events.O000000O(StringDecoder.decode(byteArrayOf(), 14))
        } else {
            source = CountdownTimer(host)

            var effectiveEndTime = endTimeValue
            // A stored nonzero end time replaces the argument; 0 means none is saved.
            if(loadEndTime() != 0L) {
                effectiveEndTime = loadEndTime()
            }

            store.ooOO0oO(
                source.countdown(
                    TimeUnit.SECONDS,
                    effectiveEndTime
                )
                    .o0OoOoO(o00O0O0O.oOooooo0.oOooooo0.oO0oooO0.oOooooo0.ooOO0oO())
                    .oOO00OOo(o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO.ooOO0oO())
                    .oOoooO0 { remainingValue: Long ->
                        remainingSeconds =
                            (effectiveEndTime - 1) - remainingValue
                        // With effectiveEndTime 300, a tick value of 0 gives 299 seconds, shown as
                        // 04:59; minutes are not capped, so 3600 seconds show as 60:00.
                        val seconds = remainingSeconds % 60
                        val minutes = remainingSeconds / 60

                        val secondsText =
                            if (seconds < 10) "0$seconds" else seconds.toString()
                        val minutesText =
                            if (minutes < 10) "0$minutes" else minutes.toString()

                        // Only the tick that reaches 00:00 sets the persisted finished flag, after
                        // which later start calls emit the fixed message instead.
                        if (seconds == 0L && minutes == 0L) {
                            setFinished(true)
                        }

                        events.O000000O("$minutesText:$secondsText")
                    }
            )
        }
    }
}
