package ads.config.model

/** The ad section of the remote config, with its ad slots. */
class AdConfig {
    /** Key of the scenes' service; the home popup runs only when it is set. */
    var apiKey: String? = null

    /** Home popups a day. */
    var maxCount: Int? = null

    /** Seconds between two home popups. */
    var delay: Long? = null

    fun hasApiKey(): Boolean = !apiKey.isNullOrEmpty()

    /** One ad slot of the config: its id (the key of the page factory that shows it) and its path. */
    class AdSlot2 {
        var adId: String = ""
        var path: List<String>? = null
    }
}

typealias AdSlot2 = AdConfig.AdSlot2
