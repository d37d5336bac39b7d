package app.chat.message.center

import net.deandroidwk.daectstech.R

/** Looks of a red-packet row. */
object ThemeUtils {
    /** Placeholder avatar of a red-packet message. */
    @JvmField
    val messageSource = R.drawable.chat_avatar_packet

    /** Packet image while not opened. */
    @JvmField
    val iconRes = R.drawable.chat_packet_closed

    /** Packet image once opened. */
    @JvmField
    val titleColorRes = R.drawable.chat_packet_opened

    /** The unread dot. */
    @JvmField
    val labelColorRes = R.drawable.chat_dot_unread

    /** No dot once read. */
    @JvmField
    val itemColorRes = R.color.chat_transparent
}
