package com.mc.cpyr.chat

/**
 * Switches of the group chat: whether red packets are shown, whether opening them is limited for now,
 * and whether an opened packet is handed on as an event instead of being shown here.
 */
object ChatSwitch {
    @JvmStatic
    var redPacketEnabled = true

    @JvmStatic
    var openLimited = false

    @JvmStatic
    var eventOpenMode = false

    fun isRedPacketEnabled(): Boolean = redPacketEnabled

    fun isOpenLimited(): Boolean = openLimited

    fun isEventOpenMode(): Boolean = eventOpenMode
}
