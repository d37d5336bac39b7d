/*
 * state is the stored integer; GroupChatImpl compares readState against it.
 */
package com.mc.cpyr.rgp.model.data

/** Read state of a chat message: not seen, seen, or (a red packet) opened. */
enum class MsgReadState(val state: Int) {
    DEFAULT(0),
    READ(1),
    CLICK(2)
}
