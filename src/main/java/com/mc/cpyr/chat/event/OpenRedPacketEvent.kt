/*
 * Open requests travel as sticky EventBus events, and a receiver calls handleOpenEvent so the
 * request is not delivered again.
 */
package com.mc.cpyr.chat.event

import org.greenrobot.eventbus.EventBus

/** Asks the chat home to open the red packet of message [msgId]. */
data class OpenRedPacketEvent(val msgId: Int)

/** The event has been handled: a sticky copy is not delivered again. */
fun handleOpenEvent(event: OpenRedPacketEvent) {
    EventBus.getDefault().removeStickyEvent(event)
}
