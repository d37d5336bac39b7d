/*
 * type holds the server's code as a string: "0" or "2".
 */
package com.mc.cpyr.rgp.model.data

/** Kind of a chat message as the server sends it: a text message, or the new-user red packet. Other kinds are red packets. */
enum class MsgType(val type: String) {
    DEFAULT("0"),
    NEW_PACKET("2")
}
