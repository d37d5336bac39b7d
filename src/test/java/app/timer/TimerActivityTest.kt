/*
 * Drives the timer activity through Robolectric's lifecycle with a recording listener on the
 * report dispatcher. It first checks the two plain messages sent while the activity is set up and
 * idled. It then backdates the start time and closes the activity to check the single report that
 * carries the stay as a parameter.
 */
package app.timer

import android.os.Looper
import app.launch.ReportDispatcher
import app.video.router.ScriptCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The transparent timer page reports its opening, its showing, and on close how long it stood, in buckets of seconds. */
@RunWith(RobolectricTestRunner::class)
class TimerActivityTest {
    @Test
    fun reportsOpenShowAndTheBucketOfItsStayWhenClosed() {
        // Events is an object, so its list outlives a single test. Clearing it right after
        // registering counts only the messages this run sends.
        ReportDispatcher.addListener(Events)
        Events.seen.clear()
        val controller = Robolectric.buildActivity(TimerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("StringDecoder#220", "StringDecoder#35"), Events.seen)

        Events.seen.clear()
        // 45 s fall into the bucket of up to 60 s.
        controller.get().startTime = System.currentTimeMillis() - 45_000
        controller.pause().stop().destroy()
        assertEquals(listOf("StringDecoder2#55 {StringDecoder2#62=60}"), Events.seen)
    }

    private object Events : ScriptCallback {
        val seen = mutableListOf<String>()
        override fun onMessage(message: String) { seen += message }
        /**
         * The params map is printed with Kotlin's Map toString, which gives the "{key=value}" form
         * asserted for the close report.
         */
        override fun onMessageWithParams(message: String, params: Map<String, String>) { seen += "$message $params" }
    }
}
