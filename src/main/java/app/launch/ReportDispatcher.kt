package app.launch

import app.logging.LogManager

/** The app's analytics hub: every reported event goes to the analytics log. */
object ReportDispatcher {
    val instance: ReportDispatcher get() = this

    private val logger by lazy { LogManager.getLogger("report") }

    fun report(event: String, params: Map<String, String>? = null) {
        logger.info(if (params.isNullOrEmpty()) event else "$event $params")
    }

    fun reportEvent(event: String) = report(event)

    fun logEvent(event: String) = report(event)

    fun reportEventWithParams(event: String, params: Map<String, String>) = report(event, params)

    fun trackEvent(event: String) = report(event)

    fun track(event: String) = report(event)

    fun onEvent(event: String, params: Map<String, String>) = report(event, params)

    /**
     * Reports that a deep link opens [path] (with its [extra]) and hands the path on to [onRoute],
     * which opens it; an empty path is handed on too, so the caller decides.
     */
    fun addListener(path: String, extra: String, onRoute: (String) -> Unit) {
        report("deeplink_open", mapOf("path" to path, "extra" to extra))
        onRoute(path)
    }
}
