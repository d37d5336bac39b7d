/*
 * Handles an integer action result for one message item: the guide is always dismissed, and only
 * action 1 logs an event and schedules the red-pack dialog.
 */
package com.mc.cpyr.chat.ui

import app.analytics.EventLogger
import app.chat.model.MessageItemViewModel
import com.mc.cpyr.rgp.model.data.MsgType

class AdResultHandler(
    val fragment: HomeFragment,
    val adSlot: MessageItemViewModel,
    val index: Int,
    val flag: Boolean
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) = handleResult(p1)

    fun handleResult(action: Int) {
        fragment.onGuideDismissed(true)
        if (action == 1) {
            if (adSlot.type == MsgType.NEW_PACKET.type) {
                EventLogger.sourceLazy.logNewPacketAction()
            } else {
                EventLogger.sourceLazy.logPacketAction()
            }
            val refresh = DelayedRefresh(this)
            // DelayedRefresh reads the slot, index and flag back from this handler after 200 ms.
            fragment.binding.contentView.postDelayed(refresh, 200)
        }
    }


}
