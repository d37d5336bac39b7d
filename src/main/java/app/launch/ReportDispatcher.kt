/*
 * Fans every event out to one log line and to each registered listener. All the event methods
 * below are aliases that end in report. Listeners sit in a copy-on-write list, so they can be
 * added from any thread, even while a report runs; a listener added mid-report hears only later
 * events.
 */
package app.launch

import app.logging.LogManager
import app.video.router.ScriptCallback
import java.util.concurrent.CopyOnWriteArrayList

/** The app's analytics hub: every reported event goes to the analytics log and to each platform added. */
object ReportDispatcher {
    val instance: ReportDispatcher get() = this

    private val logger by lazy { LogManager.getLogger("report") }

    private val listeners = CopyOnWriteArrayList<ScriptCallback>()

    /** Adds an analytics platform: it receives each event reported from now on. */
    fun addListener(listener: ScriptCallback) {
        // Adding an equal listener again keeps a single entry, so it still hears each event once.
        listeners.addIfAbsent(listener)
    }

    fun report(event: String, params: Map<String, String>? = null) {
        // With params null or empty, only the name is logged and listeners get onMessage. For
        // example, report("a", mapOf("k" to "v")) logs "a {k=v}" and calls onMessageWithParams.
        logger.info(if (params.isNullOrEmpty()) event else "$event $params")
        listeners.forEach { if (params.isNullOrEmpty()) it.onMessage(event) else it.onMessageWithParams(event, params) }
    }

    fun reportEvent(event: String) = report(event)

    fun logEvent(event: String, params: Map<String, String>? = null) = report(event, params)

    fun reportEventWithParams(event: String, params: Map<String, String>) = report(event, params)

    fun trackEvent(event: String) = report(event)

    fun track(event: String) = report(event)

    fun onEvent(event: String, params: Map<String, String>) = report(event, params)

    fun trackWithParam(event: String, params: Map<String, String>) = report(event, params)

    /**
     * Reports that a deep link opens [path] (with its [extra]) and hands the path on to [onRoute],
     * which opens it; an empty path is handed on too, so the caller decides.
     */
    fun addListener(path: String, extra: String, onRoute: (String) -> Unit) {
        report("deeplink_open", mapOf("path" to path, "extra" to extra))
        // Runs after the report, so the open is logged even if onRoute throws.
        onRoute(path)
    }
}
