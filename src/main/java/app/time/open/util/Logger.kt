/*
 * d passes the tag and message unchanged to Android's debug log.
 */
package app.time.open.util

import android.util.Log

/** Debug log of the open-time module. */
object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
