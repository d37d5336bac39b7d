/*
 * Vibrates for 50 ms through the system vibrator, and does nothing when that service is not a
 * Vibrator.
 */
package oOooooo.ooOO0oO.oOooooo0

import android.content.Context
import android.os.Vibrator

/** Run as a scratch starts: a short vibration. */
object ooO0Oo0O_2 {
    fun oOoOO00O(context: Context) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(50L)
    }
}
