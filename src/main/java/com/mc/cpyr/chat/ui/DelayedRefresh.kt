/*
 * Runnable that opens the red-pack dialog with the handler's stored arguments.
 */
package com.mc.cpyr.chat.ui

class DelayedRefresh(val handler: AdResultHandler) : Runnable {
    override fun run() = handler.fragment.dispatchShowOpenRedPackDialog(
        handler.adSlot, handler.index, handler.flag
    )
}
