/*
 * Writes a warning under the given tag through LogManager's logger.
 */
package app.crash.report

import app.logging.LogManager

/** Warnings of the app's own flows, in the debug log. */
object DebugLog {
    fun logWarning(tag: String, msg: String) {
        LogManager.getLogger(tag).warn(msg)
    }
}
