/*
 * Reacts to ad status events for one message item: it logs show and close events, posts a deferred
 * call 200 ms after close, and on error shows a tip and, for new-packet items, also logs the
 * error.
 */
package com.mc.cpyr.chat.ui

import app.ad.presenter.callback.EventConsumer
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.analytics.EventLogger
import app.chat.model.MessageItemViewModel
import app.util.text.codec.strings.StringDecoder
import app.ui.support.showFragmentTip
import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(
    val fragment: HomeFragment,
    val adSlot: MessageItemViewModel,
    val index: Int,
    val flag: Boolean
) : EventConsumer<AdEvent<AdRequest>> {

    override fun accept(adEvent: AdEvent<AdRequest>) {
        // Statuses other than SHOW_SUCCESS, CLOSE and ERROR are ignored.
        when (adEvent.status) {
            AdStatus.SHOW_SUCCESS -> {
                EventLogger.sourceLazy.logAdShowSuccess()
            }

            AdStatus.CLOSE -> {
                EventLogger.sourceLazy.logAdClose()
                fragment.binding.contentView.postDelayed(DeferredCallRunnable(this), 200)
            }
            AdStatus.ERROR -> {
                // Only new-packet items log the error, but every item gets the tip.
                if (adSlot.type ==MsgType.NEW_PACKET.type) EventLogger.sourceLazy.logAdError(StringDecoder.decode(byteArrayOf(), 68))
                fragment.showFragmentTip(StringDecoder.decode(byteArrayOf(), 56))
            }

            else -> {}
        }
    }
}
