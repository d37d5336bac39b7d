/*
 * Starts an ad activity, but only when the ad is already cached, unless the caller asks to ignore
 * the cache. Every launch variant ends in launchAd, and the status variants wrap their callback in
 * ForwardingCallback so the caller receives only the AdStatus. Each started activity gets a
 * ClickCallback that passes on events and reacts to clicks.
 */
package ad.dialog

import android.content.Context
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.ads.loader.core.AdManager
import app.data.model.ResultCallback2
import app.ui.callback.ActivityCallback
import app.util.text.codec.strings.StringDecoder
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdLauncher {

    class ClickCallback(private val context: Context, private val callback: ResultCallback2<AdEvent<AdRequest>>?) : ResultCallback2<AdEvent<AdRequest>> {

        /**
         * Forwarding happens before the status check, so the caller sees every event, including
         * CLICK.
         */
        override fun accept(result: AdEvent<AdRequest>) {
            callback?.accept(result)

            when (result.status) {
                AdStatus.CLICK -> {
                    if (context is ActivityCallback) {
                        // Only a context that implements ActivityCallback is notified of a click;
                        // any other context only gets forwarding.
                        context.onClick(false)
                    }
                }

                else -> {
                    //nothing to do
                }
            }
        }
    }

    fun launchAd(context: Context, params: AdActivity.AdParams, ignoreCache: Boolean, callback: ResultCallback2<AdEvent<AdRequest>>?): Boolean {
        // Unless ignoreCache is set, the ad is only shown when it is already cached
        if (ignoreCache || AdManager.getInstance().hasCachedAd(params.adId)) {
            AdActivity.startActivity(context, params, ClickCallback(context, callback))
            return true
        }

        // When the ad is not shown, the callback receives an ERROR event for the same ad id, and
        // the method returns false instead of throwing.
        callback?.accept(
            AdEvent(
                AdRequest(params.adId),
                AdStatus.ERROR,
                StringDecoder.decode(byteArrayOf(), 133)
            )
        )
        return false
    }

    fun launchAdWithStatus(
        context: Context,
        params: AdActivity.AdParams,
        ignoreCache: Boolean,
        callback: ResultCallback2<AdStatus?>?
    ): Boolean = launchAd(context, params, ignoreCache, ForwardingCallback(callback))

    fun launchAdByKey(context: Context, adKey: String, ignoreCache: Boolean, callback: ResultCallback2<AdEvent<AdRequest>>?): Boolean = launchAd(
        context,
        AdActivity.AdParams(adKey),
        ignoreCache,
        callback
    )

    fun launchAdByKeyWithStatus(
        context: Context,
        adKey: String,
        ignoreCache: Boolean,
        callback: ResultCallback2<AdStatus?>?
    ): Boolean = launchAdWithStatus(context, AdActivity.AdParams(adKey), ignoreCache, callback)

    /**
     * ignoreCache is always true here, so this launches without checking the cache.
     */
    fun launchAdByKeyStatus(context: Context, adKey: String, callback: ResultCallback2<AdStatus?>?): Boolean =
        launchAdByKeyWithStatus(context, adKey, true, callback)

    fun isAdAllowed(adKey: String) = AdManager.getInstance().hasCachedAd(adKey)

    fun registerAdCallback(adKey: String, callback: ResultCallback2<AdEvent<AdRequest>>? = null) {
        // With a callback, the ad is fetched through fetchAd, which receives the callback; without
        // one, it is only prefetched.
        if (callback != null) {
            AdManager.getInstance().fetchAd(adKey, callback)
        } else {
            AdManager.getInstance().prefetchAd(adKey)
        }
    }
}
