/*
 * Creates the ad fragment for a flow step, but only when an ad is already cached. createFragment
 * looks up a label from the slot key and asks canShow, which checks AdManager and reports the
 * outcome through EventReporter. If an ad is cached, it returns a PlaqueAdFragment whose observer
 * logs show, close and click events under the flow's name. If none is cached, it starts a prefetch
 * and throws.
 */
package app.ads.flow.fragment2

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import app.ads.loader.core.AdManager
import app.ads.loader.core.ConfigHolder
import app.ad.presenter.request.AdStatusObserver
import app.util3.EventLogger
import app.prefs2.EventReporter
import app.device.state.StringTable
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.fragment.api.FragmentFactory

class AdFlowHandler : FragmentFactory {

    /**
     * Reports both outcomes with the flow key, label and task type, using a decoded fallback type
     * when ConfigHolder has no task for the label; returns the cache check unchanged.
     */
    fun canShow(label: String, flow: FlowPath): Boolean {
        val hasAd = AdManager.getInstance().hasCachedAd(label)
        val flowKey = flow.flowKey
        val cfg = ConfigHolder.getInstance().findTask(label)
        val adType = cfg?.type ?: ByteStringDecoder.decode(byteArrayOf(), 187)
        val status = if (hasAd) {
            ByteStringDecoder.decode(byteArrayOf(), 254)
        } else {
            ByteTextDecoder.decode(byteArrayOf(), 132)
        }
        EventReporter.report(flowKey, status, label, adType, ByteStringDecoder.decode(byteArrayOf(), 51))
        return hasAd
    }


    override fun createFragment(flow: FlowEntry): Fragment {
        val flowPath = flow.flowPath
        val label = StringTable.lookup(flow.flow.slotKey)
        // The prefetch runs before the throw, so a later call for the same label may find a cached
        // ad; the caller gets AdsException 211 with the label in its message.
        if (!canShow(label, flowPath)) {
            AdManager.getInstance().prefetchAd(label)
            throw AdsException(211, label + ByteTextDecoder.decode(byteArrayOf(), 128))
        }
        // Each callback calls super first; onError adds no logging of its own.
        return PlaqueAdFragment.newInstance(label, flowPath, object : AdStatusObserver() {
            override fun onShowSuccess() {
                super.onShowSuccess()
                EventLogger.logEvent(flow.name, mapOf(ByteStringDecoder.decode(byteArrayOf(), 44) to ByteTextDecoder.decode(byteArrayOf(), 17)))
            }

            override fun onError() {
                super.onError()
            }

            override fun onClose() {
                super.onClose()
                EventLogger.logEvent(flow.name, mapOf(ByteTextDecoder.decode(byteArrayOf(), 250) to ByteStringDecoder.decode(byteArrayOf(), 104)))
            }

            override fun onClick() {
                super.onClick()
                EventLogger.logEvent(flow.name, mapOf(ByteStringDecoder.decode(byteArrayOf(), 167) to ByteTextDecoder.decode(byteArrayOf(), 193)))
            }
        })
    }

    /**
     * Sets the state selected, not visible and dirty, the same values
     * PlaqueFlowHandler.bindFragment sets.
     */
    override fun bindFragment(state: FragmentState) {
        state.selected = true
        state.visible = false
        state.markDirty(true)
    }

}
