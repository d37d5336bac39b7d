/*
 * One LiveData whose tick runs on the main looper, recomputes the time left until today's noon,
 * and reposts itself a second later until that reaches zero; gaining and losing observers starts
 * and stops it.
 */
package com.runkit.common.data.source.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar

/**
 * The limited-welfare countdown: minutes and seconds ("mm:ss") until the welfare opens at 12:00
 * today, "00:00" from then on. It ticks once a second while it is observed.
 */
object CountdownManager {
    private val handler = Handler(Looper.getMainLooper())

    private val countdown = object : MutableLiveData<String>() {
        private val tick = object : Runnable {
            override fun run() {
                val left = timeLeft()
                // Minutes are not taken modulo 60: at 10:30:00 the time left is 5,400,000 ms,
                // which gives "90:00".
                value = String.format("%02d:%02d", left / 60_000, left / 1000 % 60)
                // With 500 ms left the text already reads "00:00", but the tick reposts once more
                // and then stops at 0.
                if (left > 0) handler.postDelayed(this, 1000)
            }
        }

        override fun onActive() {
            tick.run()
        }

        override fun onInactive() {
            handler.removeCallbacks(tick)
        }
    }

    private fun timeLeft(): Long {
        val noon = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // After noon the difference is negative and is clamped to 0, so the text stays "00:00" for
        // the rest of the day.
        return (noon.timeInMillis - System.currentTimeMillis()).coerceAtLeast(0)
    }

    fun getCountdown(): LiveData<String> = countdown
}
