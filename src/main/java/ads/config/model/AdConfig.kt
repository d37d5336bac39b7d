/*
 * Holds the ad section of the remote config as mutable properties. Each starts at null, 0, false
 * or an empty string, and keeps that value until something sets it. Callers reading the nullable
 * limits (duration, maxCount, delay) and the slot list must handle null. The AdSlot2 alias at the
 * end lets other code name the nested slot class without the AdConfig prefix.
 */
package ads.config.model

/** The ad section of the remote config, with its ad slots. */
class AdConfig {
    /** Key of the scenes' service; the home popup runs only when it is set. */
    var apiKey: String? = null

    /** Seconds the app must have been active before ads show (0: no wait); whether tracking is on. */
    var expireTime: Long = 0L
    var trackingEnabled: Boolean = false

    fun isTrackingEnabled(): Boolean = trackingEnabled

    /** The charge scene's slots, and the title that marks its entries; the popup page's size in cells. */
    var listSlots: List<AdSlot2>? = null
    var shortTitle: String? = null
    var level: Int? = null
    var priority: Int? = null

    /** Seconds after install before a trigger's count limits apply. */
    var duration: Long? = null

    /** The display-count rule of the scenes' count limit (its time key). */
    var tag: String? = null

    /** Home popups a day. */
    var maxCount: Int? = null

    /** Seconds between two home popups. */
    var delay: Long? = null

    /**
     * Null and empty both answer false.
     */
    fun hasApiKey(): Boolean = !apiKey.isNullOrEmpty()

    /** One ad slot of the config: its id (the key of the page factory that shows it) and its path. */
    class AdSlot2 {
        // adId, slotKey and fragment are non-null and start empty, unlike title and path.
        var adId: String = ""
        var title: String? = null
        var path: List<String>? = null

        /** The ad position that an ad-flow page of this slot shows. */
        var slotKey: String = ""

        /** Whether the slot's flow page may be clicked (the plaque flow hands it to its page's params). */
        var isActive: Boolean = false

        /** The page of its factory that the slot opens (the popup scenes' factory maps it to a scene). */
        var fragment: String = ""
    }

    /** One ad slot as the debug console lists it: its id, title, close text and path. */
    class AdSlot {
        var adId: String = ""
        var title: String? = null
        var closeText: String? = null
        var path: List<String>? = null
    }
}

/**
 * Lets callers write AdSlot2 instead of AdConfig.AdSlot2.
 */
typealias AdSlot2 = AdConfig.AdSlot2
