/*
 * Drives ad requests for one placement. Each request is either served from the ready-ad cache or
 * sent to the ad manager as a network request. The work comes from sessions queued in the pool or,
 * when showing, from an ad fetched from the cache for the placement. showOrLoad is the single
 * entry point. onLoadSuccess, the early-failure path in loadAd and StatusListener all call back
 * into it through onStateChanged, so each finished request pulls in the next one. The shared
 * loading flag is set before a request goes out and is cleared only on LOAD_END.
 */
package ad.loader

import app.ads.loader.core.AppSettingsStore as AdLogger
import app.ads.loader.core.ConfigHolder
import app.ad.presenter.request.RecordList as PlacementWrapper
import app.ads.loader.log.logw
import app.ad.base.TimeoutAdCallback
import app.ad.cache.ready.AdCache
import app.ad.cache.ready.AdTask
import app.ad.load.AdLoadTask
import app.ad.load.AdSession2
import app.cache.pool.ConcurrentPool
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import ad.manager.core.AdManager
import ad.nativead.wrapper.NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(private val placementId: String) {
    private val logTag = ByteStringDecoder.decode(byteArrayOf(), 208) + placementId + "]"
    private val entries = ConcurrentPool<AdSession2>()

    private var loading = AtomicBoolean(false)

    fun onStateChanged(show: Boolean) {
        AdLogger.logw(logTag, StringDecoder.decode(byteArrayOf(), 222) + show + "[" + placementId + "]")

        showOrLoad(show)
    }

    fun showOrLoad(show: Boolean = false) {
        AdLogger.logw(
            logTag,
            ByteStringDecoder.decode(byteArrayOf(), 127) + show +
                ByteStringDecoder.decode(byteArrayOf(), 120) + entries.size() +
                StringDecoder.decode(byteArrayOf(), 183) + placementId + "]"
        )

        // A pooled entry comes first. Only when the pool yields nothing and show is true is the
        // placement's cached ad fetched, so a false show with an empty pool ends here.
        val abstractAd: AdSession2? = peekEntry() ?: findAd(show)
        if (abstractAd == null) {
            AdLogger.logw(logTag, StringDecoder.decode(byteArrayOf(), 190))
            return
        }

        // A request is loaded unless a cached ad could serve it right away
        var loadRequest = true
        // Only AdLoadTask sessions are looked up in the ready cache by request key. A hit is
        // delivered at once and needs no network request.
        if (abstractAd is AdLoadTask) {
            val adWrapper = AdCache.get().loadAd(abstractAd.requestKey)
            if (adWrapper == null) {
                AdLogger.logw(logTag, StringDecoder.decode(byteArrayOf(), 48))
            } else {
                onLoadSuccess(abstractAd, adWrapper)
                loadRequest = false
            }
        } else AdLogger.logw(logTag, ByteStringDecoder.decode(byteArrayOf(), 137))

        AdLogger.logw(
            logTag,
            StringDecoder.decode(byteArrayOf(), 144) + loadRequest +
                ByteStringDecoder.decode(byteArrayOf(), 63) + loading.get()
        )

        if (!loadRequest) return

        if (loading.get()) {
            AdLogger.logw(logTag, ByteStringDecoder.decode(byteArrayOf(), 6))
            // While a request is running, an AdLoadTask goes back into the pool to be retried
            // after LOAD_END, and any other session is failed with ERROR instead.
            if (abstractAd is AdLoadTask) entries.offerItem(abstractAd)
            else abstractAd.notifyStatus(AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 31))
            return
        }

        loadAd(abstractAd)
    }

    fun onLoadSuccess(request: AdSession2, response: NativeAdWrapper) {
        AdLogger.logw(logTag, StringDecoder.decode(byteArrayOf(), 19) + response.ecpm)

        request.setResponse(response)
        request.notifyStatus(AdStatus.LOAD_SUCCESS)
        request.notifyStatus(AdStatus.LOAD_END)
        // For an AdLoadTask this calls showOrLoad(true), which takes the next pooled entry or
        // fetches another ad for the placement.
        onStateChanged(request is AdLoadTask)
    }

    /**
     * Queues the session and immediately tries to process the pool.
     */
    fun cacheEntry(abstractAd: AdSession2) {
        entries.enqueue(abstractAd)
        showOrLoad()
    }

    fun peekEntry(): AdSession2? = entries.poll()

    fun removeEntry(abstractAd: AdSession2) {
        entries.remove(abstractAd)
    }

    fun loadAd(cacheAdTask: AdSession2) {
        val requestKey = cacheAdTask.requestKey
        AdLogger.logw(logTag, ByteStringDecoder.decode(byteArrayOf(), 157) + requestKey)

        // An AdTask whose key is in the top config and already has a cached ad is not reloaded. It
        // ends as LOAD_FAILED then LOAD_END, and onStateChanged(false) moves on to the next pooled
        // entry without setting loading.
        if (cacheAdTask is AdTask) {
            val config: PlacementWrapper? = ConfigHolder.getInstance().topTask
            if (config != null && config.hasTypeKey(requestKey)) {
                val existedAd = AdCache.get().hasCachedAd(requestKey)
                if (existedAd) {
                    AdLogger.logw(logTag, ByteStringDecoder.decode(byteArrayOf(), 144))
                    cacheAdTask.notifyStatus(AdStatus.LOAD_FAILED, ByteStringDecoder.decode(byteArrayOf(), 68))
                    cacheAdTask.notifyStatus(AdStatus.LOAD_END)
                    onStateChanged(false)
                    return
                }
            }
        }

        loading.set(true)
        val timeout = cacheAdTask.timeout
        val showTimeout = cacheAdTask.state
        AdLogger.logw(
            logTag,
            ByteStringDecoder.decode(byteArrayOf(), 199) + timeout +
                ByteStringDecoder.decode(byteArrayOf(), 241) + showTimeout
        )
        // The timeout overload is used when either value is positive, for example timeout 0 with
        // state 5. When both values are zero or negative, the plain request is made.
        when {
            timeout > 0 || showTimeout > 0 -> {
                AdManager.getInstance().requestAd(
                    requestKey.name,
                    StatusListener(cacheAdTask),
                    timeout,
                    showTimeout
                )
            }

            else -> AdManager.getInstance().requestAd(requestKey.name, StatusListener(cacheAdTask))
        }
    }

    fun findAd(show: Boolean): AdSession2? =
        if (show) AdCache.get().fetchAd(placementId) else null

    private inner class StatusListener(private val entry: AdSession2) : TimeoutAdCallback(entry.requestKey) {
        override fun updateStatus(status: AdStatus, msg: String) {
            super.updateStatus(status, msg)
            entry.notifyStatus(status, msg)

            when (status) {
                // An AdTask triggers the next pooled entry as soon as it succeeds, before LOAD_END
                // arrives.
                AdStatus.LOAD_SUCCESS -> if (entry is AdTask) onStateChanged(false)
                AdStatus.LOAD_END -> {
                    // Clearing the flag before onStateChanged lets the following showOrLoad start
                    // a new request instead of putting the entry back in the pool.
                    loading.set(false)
                    AdManager.getInstance().removeListener(entry.requestKey.name, null)
                    // show is true only after a successful AdLoadTask, which also allows a
                    // placement fetch when the pool is empty.
                    onStateChanged(isLoadSuccessFlag() && entry is AdLoadTask)
                }

                else -> Unit
            }
        }
    }
}
