/*
 * Turns ad and item lifecycle callbacks into analytics reports sent through ReportDispatcher, and
 * opens the ad activity when an item is deselected. Binding and unbinding an ad log fixed events
 * through trackEvent. Selecting an item reports a parameter map built from that item, and a
 * visibility change sends one event whose single parameter depends on the flag. The other
 * lifecycle hooks and onItemChanged are empty.
 */
package app.ad.manager

import android.content.Context
import app.config.Item
import app.config.LifecycleCallback
import app.ad.presenter.request.AdRequest
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import app.launch.ReportDispatcher
import app.text.decrypt.StringDecryptor
import app.ui.callback.ActivityCallback

class FlaggedEventReporter : LifecycleCallback {

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onDestroy() {}

    override fun onItemBound(context: Context, adRequest: AdRequest) {
        ReportDispatcher.instance.trackEvent(StringDecryptor.flaggedBoundEvent())
    }

    override fun onItemUnbound(context: Context, adRequest: AdRequest) {
        // The event is logged before the safe cast, so it is sent even when the context is not an
        // ActivityCallback.
        ReportDispatcher.instance.trackEvent(StringDecryptor.flaggedUnboundEvent())
        // Only a hosting activity of this kind gets notified
        (context as? ActivityCallback)?.onClick(false)
    }

    override fun onItemChanged(context: Context, adRequest: AdRequest) {}

    private fun reportEvent(item: Item) {
        // Item type 1 is reported by how many tags it carries
        val type = if (item.type == 1)
            // For example, type 1 with three tags picks the first label, while type 1 with two
            // tags or a null list picks the second. Any other type gets the third label.
            if ((item.tags ?: emptyList()).size >= 3) StringDecoder.decode(byteArrayOf(), 232) else StringDecoder.decode(byteArrayOf(), 161)
        else StringDecoder.decode(byteArrayOf(), 172)
        val event = StringDecoder.decode(byteArrayOf(), 187)
        // The item key is interpolated, so a null key is sent as the text null. A missing extra,
        // or a missing extra key, falls back to a decoded default instead.
        val params = mapOf(
            AltStringDecoder.decode(byteArrayOf(), 213) to "${item.key}",
            AltStringDecoder.decode(byteArrayOf(), 159) to "$type",
            AltStringDecoder.decode(byteArrayOf(), 224) to "${item.extra?.key ?: AltStringDecoder.decode(byteArrayOf(), 80)}",
            AltStringDecoder.decode(byteArrayOf(), 208) to item.fallbackName,
            StringDecoder.decode(byteArrayOf(), 234) to StringDecoder.decode(byteArrayOf(), 236)
        )
        ReportDispatcher.report(event, params)
    }

    override fun onItemSelected(context: Context, item: Item) = reportEvent(item)

    override fun onItemDeselected(context: Context, item: Item) {
        // Deselection sends no report; it only opens the ad activity.
        AdOpener.openAdActivity(context)
    }

    override fun onVisibilityChanged(aBoolean: Boolean) {
        val event = AltStringDecoder.decode(byteArrayOf(), 198)
        // The flag only chooses which of two decoded values is sent under the one key.
        val params = mapOf(
            AltStringDecoder.decode(byteArrayOf(), 61) to if (aBoolean) StringDecoder.decode(byteArrayOf(), 134) else StringDecoder.decode(byteArrayOf(), 146)
        )
        ReportDispatcher.report(event, params)
    }
}
