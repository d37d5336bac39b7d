package com.mc.cpyr.chat.event

/** A red packet (message [msgId]) was opened and is to be shown by whoever listens. */
data class ShowRedPacketEvent(val msgId: Int)
