// Stand-in for the stats SDK's error report (not served): it writes the report to the app's log.
package app.stats.net.report

import app.logging.LogManager

object ErrorReporter {
    fun report(tag: String, message: String) {
        LogManager.getLogger(tag).warn(message)
    }
}
