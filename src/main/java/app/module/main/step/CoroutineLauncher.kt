package app.module.main.step

import net.deandroidwk.daectstech.R

/** Layouts of the run home's lists. */
object CoroutineLauncher {
    /** One online red packet in the horizontal list. */
    val onlineRedPacketItem: Int
        get() = R.layout.item_online_red_packet
}
