/*
 * Adds log functions to Logger's companion that write through the shared AndroidLogger without a
 * throwable.
 */
package app.logging

import android.util.Log
import app.ad.presenter.LogLevel
import app.logging2.AndroidLogger
import app.logging2.Logger

/** Debug line under [tag] through the app's logger. */
fun Logger.Companion.log(tag: String, message: String) {
    AndroidLogger.default.log(Log.DEBUG, tag, message, null)
}

/** A line at [level] under [tag] through the app's logger. */
fun Logger.Companion.log(level: LogLevel, tag: String, message: String) {
    // The LogLevel's priority value is passed unchanged as the Android log priority.
    AndroidLogger.default.log(level.priority, tag, message, null)
}
