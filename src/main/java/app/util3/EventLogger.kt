/*
 * Sends named events with string parameters to ReportDispatcher; all three entry points end in the
 * same report call.
 */
package app.util3

import app.launch.ReportDispatcher

/** The scenes' event log: each event goes to the app's analytics hub. */
object EventLogger {
    /**
     * Gives Java-style callers the object itself.
     */
    val instance: EventLogger get() = this

    fun logEvent(name: String, params: Map<String, String> = emptyMap()) = ReportDispatcher.report(name, params)

    fun report(name: String, params: Map<String, String>) = logEvent(name, params)

    /**
     * Sends the event with no parameters.
     */
    fun log(name: String) = logEvent(name, emptyMap())
}
