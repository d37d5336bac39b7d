package app.ads

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], giving background threads (ad loads, config fetches) time to post. */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}
