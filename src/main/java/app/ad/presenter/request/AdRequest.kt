/*
 * Describes one ad request for a placement: timeouts, view factories and extras set by the caller,
 * while priority and source start at 0 and UNKNOWN until filled in.
 */
package app.ad.presenter.request

import androidx.lifecycle.LifecycleOwner
import app.ads.core.common.nativead.view.NativeViewFactory
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * One ad request for a placement: its load timeouts, the view factories that render a native ad,
 * and the extras handed on to the loaded ad. [source] and [priority] (the eCPM) are filled in from
 * the ad that answers it.
 */
class AdRequest(val placementId: String) : app.media.screen.feature.player.ui.item.ContentItem {
    var priority: Int = 0
    var source: AdSource = AdSource.UNKNOWN

    /** Extras copied onto the loaded ad's parameters. */
    var setting: MutableMap<String, String>? = null

    /** Load timeout handed to the SDK (0 = the SDK's own). */
    var retryCount: Int = 0

    /** Show timeout handed to the SDK (0 = the SDK's own). */
    var resultCode: Int = 0

    /** How long a queued request waits for its ad before it times out. */
    var timeInMillis: Long = 30_000L

    var primaryListener: NativeViewFactory? = null
    var secondaryListener: NativeViewFactory? = null
    var fallbackListener: NativeViewFactory? = null

    /** The screen the ad is shown for, if the caller names one. */
    var owner: LifecycleOwner? = null

    /** A request for a screen [owner] whose native ad, if [factory] is given, is rendered by it in every layout slot. */
    constructor(placementId: String, owner: LifecycleOwner?, factory: NativeViewFactory? = null) : this(placementId) {
        this.owner = owner
        if (factory != null) {
            primaryListener = factory
            secondaryListener = factory
            fallbackListener = factory
        }
    }

    /** Puts one extra for the loaded ad's parameters. */
    fun putExtra(key: String, value: String) {
        // The map is created on the first put; putting the same key again overwrites its value.
        val extras = setting ?: mutableMapOf<String, String>().also { setting = it }
        extras[key] = value
    }

    /**
     * Shows only the id, priority and source, leaving extras and listeners out of logs.
     */
    override fun toString(): String = "AdRequest(placementId=$placementId, priority=$priority, source=$source)"
}
