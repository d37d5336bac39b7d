/*
 * Logs an event on creation and another once the activity reaches the resumed state, and records
 * when it was created. On destroy, it logs how long it was open, rounded up into a fixed bucket.
 */
package app.timer

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.ui.transparent2.TransparentActivity
import app.util3.EventLogger

class TimerActivity : TransparentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventLogger.instance.logEvent(StringDecoder.decode(byteArrayOf(), 220))
        lifecycleScope.launchWhenResumed {
            EventLogger.instance.logEvent(StringDecoder.decode(byteArrayOf(), 35))
        }
        // reportElapsed measures from this moment.
        startTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

    var startTime = 0L

    fun reportElapsed() {
        // Math.abs keeps the difference non-negative even if the clock moved backwards, and
        // integer division drops partial seconds.
        val second = Math.abs(System.currentTimeMillis() - startTime) / 1000
        // Bucket the elapsed seconds for reporting
        val secondInterval = when (second) {
            in 0..9 -> 10
            in 10..29 -> 30
            in 30..59 -> 60
            in 60..179 -> 180
            in 180..300 -> 300
            else -> 300
        }
        // For example, 45 seconds falls in 30..59 and is logged as 60; anything over 300 is logged
        // as 300.
        EventLogger.instance.logEvent(
            StringDecoder2.decode(byteArrayOf(), 55),
            mapOf(StringDecoder2.decode(byteArrayOf(), 62) to secondInterval.toString())
        )
    }

    override fun onDestroy() {
        reportElapsed()
        super.onDestroy()
    }
}
