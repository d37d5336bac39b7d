/*
 * Adds logI to Logger's companion, which writes an info-priority line through the shared
 * AndroidLogger without a throwable.
 */
package app.logging2.ext

import android.util.Log
import app.logging2.AndroidLogger
import app.logging2.Logger

/** Info line under [tag] through the app's logger. */
fun Logger.Companion.logI(tag: String, message: String) {
    AndroidLogger.default.log(Log.INFO, tag, message, null)
}
