/*
 * A lazily created shared instance that writes each message unchanged to Logcat under one tag, at
 * debug, info or error level.
 */
package app.route.builder

import android.util.Log

/** Log of the ad gate. */
class AdLogger private constructor() {
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    companion object {
        private const val TAG = "AdLogger"
        private val shared by lazy { AdLogger() }

        @JvmStatic
        fun getInstance(): AdLogger = shared
    }
}
