/*
 * Each call passes one fixed event name to ReportDispatcher.report, and callers decide when each
 * page event happens.
 */
package app.game.core.common.tracking

import app.launch.ReportDispatcher

/** Reports the scratch-card page's events, each as the event named after it. */
object ScratchTracker {
    fun onPageCreated() = ReportDispatcher.report("onPageCreated")

    fun onScratchStarted() = ReportDispatcher.report("onScratchStarted")
}
