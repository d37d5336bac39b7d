/*
 * Turns the events of one ad load for a slot into load status posts, with a timer that starts at
 * construction. A shown ad is marked, wrapped and cached under the slot's value. Load end and
 * timeout each post a failure when needed, then the end status, and load end also stops the timer.
 * Close, error and fail events are only logged.
 */
package app.ad.base

import ad.manager.core.AdError
import ad.manager.core.AdListener
import ad.nativead.wrapper.NativeAdWrapper
import app.ad.cache.ready.AdCache
import app.ad.param.AdParamHelper
import app.ad.presenter.request.Record
import app.logging2.Logger
import app.logging2.ext.logI
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringUnmasker
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADParam

/**
 * Listener quảng cáo có timeout
 * Hết thời gian quy định thì báo LOAD_FAILED rồi LOAD_END
 */
open class TimeoutAdCallback(
    val slot: Record,
    val timeoutMillis: Long = 30_000
) : AdBaseController(), AdListener {

    val tag = StringDecoder.decode(byteArrayOf(), 240) + slot.name + "]"

    /**
     * Properties and init blocks run in declaration order, so tag is already set when the timer
     * starts; with the default 30_000, onTimeout runs after 30 seconds unless the timer is
     * cancelled first.
     */
    init {
        startTimer(timeoutMillis)
    }

    override fun onShow(ad: ADParam?) {
        Logger.logI(
            tag,
            StringDecoder.decode(byteArrayOf(), 192) + status +
                StringDecoder.decode(byteArrayOf(), 55) + elapsedMillis() +
                StringDecoder.decode(byteArrayOf(), 46)
        )
        if (ad != null && AdParamHelper.isShowEnabled(slot.type)) {
            AdParamHelper.onStatusChanged(ad, AdStatus.SHOW_SUCCESS)
            val wrapper = NativeAdWrapper(slot, ad)
            AdCache.get().addAd(slot.value, wrapper)
        }
        // Load success is posted only while no success, error or close has been flagged, so a
        // second show does not post it again.
        if (!isLoadSuccessFlag() && !isErrorFlag() && !isCloseFlag()) {
            postStatus(AdStatus.LOAD_SUCCESS)
        }
    }

    override fun onClose() {
        Logger.logI(
            tag,
            StringUnmasker.decode(byteArrayOf(), 173) + elapsedMillis() +
                StringDecoder.decode(byteArrayOf(), 35)
        )
    }

    override fun onError(p: AdError?) {
        Logger.logI(tag, StringUnmasker.decode(byteArrayOf(), 222) + p?.message)
    }

    override fun onTimeout() {
        Logger.logI(tag, StringDecoder.decode(byteArrayOf(), 192))
        postStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 76))
        postStatus(AdStatus.LOAD_END)
    }

    override fun onFail(ad: ADParam, error: AdError?) {
        Logger.logI(
            tag,
            "${StringUnmasker.decode(byteArrayOf(), 70)}${AdParamHelper.describeParam(ad)}${StringUnmasker.decode(byteArrayOf(), 160)}${error?.message}"
        )
    }

    override fun onLoadEnd() {
        Logger.logI(
            tag,
            StringUnmasker.decode(byteArrayOf(), 12) + elapsedMillis() +
                StringDecoder.decode(byteArrayOf(), 105)
        )
        if (!isLoadSuccessFlag()) {
            postStatus(AdStatus.LOAD_FAILED)
        }
        postStatus(AdStatus.LOAD_END)
        // Stopping the timer here keeps a later timeout from posting a second failure and end.
        cancelTimer()
    }
}
