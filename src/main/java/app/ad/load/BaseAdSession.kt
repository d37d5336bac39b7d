/*
 * Base session that ties a load request and its key to reward tracking and passes status updates
 * and timeouts to the tracker. Storing a non-null ad stops the timer and applies the ad's params
 * to the request, while a timeout reports an error instead.
 */
package app.ad.load

import ad.nativead.wrapper.NativeAdWrapper
import app.ad.base.RewardAdTracker
import app.ad.param.AdParamHelper
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.logging2.log
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus

abstract class BaseAdSession(
    open val request: AdRequest,
    open val key: Record
) : RewardAdTracker(key.name), AdSession2 {

    /**
     * Holds the last ad passed to setResponse; it stays null until one arrives or after a null is
     * set.
     */
    @JvmField protected var response: NativeAdWrapper? = null

    override val requestKey: Record
        get() = key

    open fun getResponse(): NativeAdWrapper? = response

    override fun notifyStatus(status: AdStatus, tips: String) {
        updateStatus(status, tips)
    }

    override fun setResponse(response: NativeAdWrapper?) {
        SharedStrings.AD_LOG.log(
            ByteTextDecoder.decode(byteArrayOf(), 243),
            ByteTextDecoder.decode(byteArrayOf(), 248) + response?.adId
        )

        this.response = response
        // A null response is stored but leaves the timer running, so a later timeout can still
        // report an error.
        if (response != null) {
            cancelTimer()
            AdParamHelper.applyExtras(response.adParam, request)
        }
    }

    /**
     * Runs the tracker's own timeout handling first, then reports the failure through onAdError.
     */
    override fun onTimeout() {
        super.onTimeout()
        onAdError(ByteStringDecoder.decode(byteArrayOf(), 110))
    }

    /**
     * Stops the timer and clears the ad's cache, but keeps the reference in response.
     */
    open fun cancelResponse() {
        cancelTimer()
        response?.clearCache()
    }

    companion object {

        init {
            ByteStringDecoder.decode(byteArrayOf(), 31)
        }
    }
}
