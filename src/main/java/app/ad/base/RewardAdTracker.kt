/*
 * Turns ad SDK event callbacks into status updates for one placement. Each callback logs a message
 * with the current elapsedMillis() under a placement-specific tag, then calls the inherited
 * postStatus with the matching AdStatus. The two show-failure callbacks post SHOW_FAILED only
 * while isShowFlag() is false. Timeouts and caller-reported errors post ERROR with a message, and
 * onCloseWithError posts CLOSE with a message.
 */
package app.ad.base

import ad.manager.core.AdError
import ad.manager.core.AdListeners
import app.logging.log
import app.logging2.Logger
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADParam

open class RewardAdTracker(val placement: String) : AdBaseController(), AdListeners.AdEventListener {

    /**
     * The placement is placed between a decoded prefix and a closing bracket, so log lines from
     * different placements can be told apart; it is open so subclasses can replace it.
     */
    open val logTag = "${ByteStringDecoder.decode(byteArrayOf(), 5)}${placement}]"

    override fun onAdReward(adParam: ADParam?) {
        Logger.log(logTag, StringDecoder.decode(byteArrayOf(), 27) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 62))
        postStatus(AdStatus.REWARD)
    }

    override fun onAdClosed(adParam: ADParam?) {
        Logger.log(logTag, ByteStringDecoder.decode(byteArrayOf(), 214) + elapsedMillis() + ByteStringDecoder.decode(byteArrayOf(), 177))
        postStatus(AdStatus.CLOSE)
    }

    override fun onAdShowSuccess(adParam: ADParam?) {
        Logger.log(logTag, StringDecoder.decode(byteArrayOf(), 198) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 195))
        postStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onAdClick(adParam: ADParam?) {
        Logger.log(logTag, ByteStringDecoder.decode(byteArrayOf(), 58) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 240))
        postStatus(AdStatus.CLICK)
    }

    override fun onShowFailed(adError: AdError?) {
        Logger.log(logTag, ByteStringDecoder.decode(byteArrayOf(), 94) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 244) + adError?.message)
        // When isShowFlag() returns true, the failure is only logged and no SHOW_FAILED status is
        // posted.
        if (!isShowFlag()) postStatus(AdStatus.SHOW_FAILED)
    }

    override fun onShowFailedDetail(adParam: ADParam?, adError: AdError?) {
        Logger.log(logTag, ByteStringDecoder.decode(byteArrayOf(), 9) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 57) + adError?.message)
        // This applies the same guard as onShowFailed; the ADParam is accepted but not used.
        if (!isShowFlag()) {
            postStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onTimeout() {
        Logger.log(logTag, StringDecoder.decode(byteArrayOf(), 203) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 63))
        // A timeout has no status of its own, so it is posted as ERROR with a fixed decoded
        // message.
        postStatus(AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 106))
    }

    /**
     * This is not a listener override; the caller's msg is passed through unchanged as the ERROR
     * payload.
     */
    fun onAdError(msg: String) {
        Logger.log(logTag, ByteStringDecoder.decode(byteArrayOf(), 61) + elapsedMillis() + ByteStringDecoder.decode(byteArrayOf(), 78))
        postStatus(AdStatus.ERROR, msg)
    }


    /**
     * When msg is omitted, the default is decoded at call time. AdViewLoader.showAd calls this
     * with the default whenever building or attaching the ad view throws.
     */
    fun onCloseWithError(msg:String = StringDecoder.decode(byteArrayOf(), 105)) {
        Logger.log(logTag, StringDecoder.decode(byteArrayOf(), 126 ) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 202))
        postStatus(AdStatus.CLOSE, msg)
    }

}
