/*
 * Each level carries android.util.Log's matching priority constant, so it can be passed wherever
 * Log priorities are expected.
 */
package app.ad.presenter

import android.util.Log

/** Log priorities of the ad loader's log lines. */
enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}
