/*
 * Routes ad calls to an AdProvider held through Holder, and also implements AdProvider itself so
 * it can stand in for that provider. The convenience methods build an AdRequest, wrap a ViewGroup
 * or Activity in a ModalHost where needed, and pass it to loadAd. loadAd hands each event to the
 * caller's listener and then to every listener in AdEventDispatcher's callbacks. When no provider
 * is held, loadAd and fetchAd send an ERROR event and getAdCount returns 0. One lazily created
 * instance is reached through the companion.
 */
package app.ads.loader.core

import android.app.Activity
import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner as AccountService
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.base.holder.Holder
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.ads.loader.core.AppSettingsStore as TaggedLogger
import app.ads.loader.core.ConfigHolder as AdEventDispatcher
import app.logging2.log
import app.host.view.ActivityHost
import app.host.view.GroupHost
import app.ads.core.common.nativead.view.NativeViewFactory
import app.ads.core.common.nativead.modal.ModalController
import app.ads.core.common.nativead.modal.ModalHost
import app.data.model.ResultCallback2

class AdManager private constructor() : Holder<AdProvider>(), AdProvider {
    fun loadAdIntoView(placementId: String, container: ViewGroup, callback: AccountService, callbackListener: ResultCallback2<AdEvent<AdRequest>>): ModalController? {
        return loadAd(AdRequest(placementId, callback), GroupHost(container), callbackListener)
    }

    fun loadAdForActivity(placementId: String, activity: Activity, callback: AccountService, callbackListener: ResultCallback2<AdEvent<AdRequest>>): ModalController? {
        return loadAd(AdRequest(placementId, callback), ActivityHost(activity), callbackListener)
    }

    /**
     * True when the held provider reports at least one ad for the placement, and false when no
     * provider is held, since getAdCount then gives 0.
     */
    fun hasCachedAd(placementId: String): Boolean {
        return getAdCount(placementId) > 0
    }

    override fun loadAd(request: AdRequest, host: ModalHost, callbackListener: ResultCallback2<AdEvent<AdRequest>>): ModalController? {
        TaggedLogger.log(StringDecoder2.decode(byteArrayOf(), 61), StringDecoder2.decode(byteArrayOf(), 140) + request)

        // Reads value once, so the null check and the call below use the same provider even if the
        // held value changes meanwhile.
        val toValue = value
        if (toValue == null) {
            // Without a provider the listener still receives one ERROR event for this request, and
            // null tells the caller there is no controller.
            callbackListener.accept(AdEvent(request, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 209)))
            return null
        }

        // The caller's listener runs before the global ones, so it sees each event first.
        return toValue.loadAd(request, host) { event ->
            callbackListener.accept(event)

            // Forward the event to every globally registered listener as well
            AdEventDispatcher.getInstance().callbacks.forEach {
                it.accept(event)
            }
        }
    }

    override fun fetchAd(placementId: String, callbackListener: ResultCallback2<AdEvent<AdRequest>>): Boolean {
        TaggedLogger.log(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 93) + placementId)

        val toValue = value
        if (toValue == null) {
            // The error event carries a new AdRequest built from only the placement id, because
            // fetchAd has no request object of its own.
            callbackListener.accept(AdEvent(AdRequest(placementId), AdStatus.ERROR, StringDecoder2.decode(byteArrayOf(), 51)))
            return false
        }

        return toValue.fetchAd(placementId, callbackListener)
    }

    fun loadAdWithOptions(placementId: String, host: ModalHost, callback: AccountService? = null, factory: NativeViewFactory? = null, retryCount: Int = 320, resultCode: Int = 0, callbackListener: ResultCallback2<AdEvent<AdRequest>>): ModalController? {
        val request = AdRequest(placementId, callback, factory)
        // These are set after construction, so callers who omit them get 320 and 0 from the
        // parameter defaults.
        request.retryCount = retryCount
        request.resultCode = resultCode

        return loadAd(request, host, callbackListener)
    }

    fun loadAdWithSetup(placementId: String, host: ModalHost, callback: AccountService, setupListener: ResultCallback2<AdRequest>, callbackListener: ResultCallback2<AdEvent<AdRequest>>): ModalController? {
        val request = AdRequest(placementId, callback)
        // accept runs before loadAd, so setupListener can adjust the request before it is loaded.
        setupListener.accept(request)

        return loadAd(request, host, callbackListener)
    }

    override fun getAdCount(placementId: String): Int {
        TaggedLogger.log(StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 227) + placementId)

        return value?.getAdCount(placementId) ?: 0
    }

    fun prefetchAd(placementId: String): Boolean {
        // The events are only logged, and the result is fetchAd's result, which is false when no
        // provider is held.
        return fetchAd(placementId) {
            TaggedLogger.log(StringDecoder.decode(byteArrayOf(), 53), StringDecoder.decode(byteArrayOf(), 19) + it)
        }
    }

    companion object {
        /**
         * lazy uses synchronized creation by default, so concurrent first calls to getInstance
         * share one AdManager.
         */
        private val lazyInstance = lazy { AdManager() }

        init {
            // Decoded value is not used
            StringDecoder.decode(byteArrayOf(), 13)
        }

        fun getInstance(): AdManager = lazyInstance.value

        fun getSharedInstance(): AdManager = getInstance()
    }
}
