/*
 * Maps ad and item lifecycle callbacks to analytics reports, following the same pattern as
 * FlaggedEventReporter but with its own decoded keys and values. Binding and unbinding an ad log
 * fixed events through trackEvent without using the context. Selecting an item reports that item
 * through trackMessage, and deselecting opens the ad activity. Visibility changes and the other
 * lifecycle hooks are ignored.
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

class PopupScenesPreFragment : LifecycleCallback {
    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onDestroy() {}

    override fun onItemBound(context: Context, adRequest: AdRequest) {
        ReportDispatcher.instance.trackEvent(StringDecryptor.scenesPreBoundEvent())
    }

    override fun onItemUnbound(context: Context, adRequest: AdRequest) {
        ReportDispatcher.instance.trackEvent(StringDecryptor.scenesPreUnboundEvent())
    }

    override fun onItemChanged(context: Context, adRequest: AdRequest) {}

    private fun trackMessage(item: Item) {
        // Item type 1 is reported by how many tags it carries
        val type = if (item.type == 1) {
            // With a null tag list or two tags, type 1 takes the second label; three or more tags
            // take the first. Any other type takes the third.
            if ((item.tags ?: emptyList()).size >= 3) AltStringDecoder.decode(byteArrayOf(), 114) else AltStringDecoder.decode(byteArrayOf(), 130)
        } else {
            AltStringDecoder.decode(byteArrayOf(), 10)
        }
        val event = StringDecoder.decode(byteArrayOf(), 161)
        // A null item key is sent as the text null, and a null extra or extra key is replaced by a
        // decoded default.
        val params = mapOf(
            AltStringDecoder.decode(byteArrayOf(), 200) to "${item.key}",
            StringDecoder.decode(byteArrayOf(), 211) to "$type",
            StringDecoder.decode(byteArrayOf(), 46) to "${item.extra?.key ?: AltStringDecoder.decode(byteArrayOf(), 134)}",
            AltStringDecoder.decode(byteArrayOf(), 126) to item.fallbackName,
            StringDecoder.decode(byteArrayOf(), 75) to StringDecoder.decode(byteArrayOf(), 114)
        )
        ReportDispatcher.report(event, params)
    }

    override fun onItemSelected(context: Context, item: Item) = trackMessage(item)

    override fun onItemDeselected(context: Context, item: Item) {
        // No report is sent on deselection; only the ad activity is opened.
        AdOpener.openAdActivity(context)
    }

    override fun onVisibilityChanged(aBoolean: Boolean) {}
}
