package ads.config.model

/** The ad section of the remote config, with its ad slots. */
class AdConfig {
    /** Key of the scenes' service; the home popup runs only when it is set. */
    var apiKey: String? = null

    /** Seconds the app must have been active before ads show (0: no wait); whether tracking is on. */
    var expireTime: Long = 0L
    var trackingEnabled: Boolean = false

    fun isTrackingEnabled(): Boolean = trackingEnabled

    /** Home popups a day. */
    var maxCount: Int? = null

    /** Seconds between two home popups. */
    var delay: Long? = null

    fun hasApiKey(): Boolean = !apiKey.isNullOrEmpty()

    /** One ad slot of the config. */
    class AdSlot2
}

typealias AdSlot2 = AdConfig.AdSlot2
