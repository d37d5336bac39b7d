package app.feed.settings

import net.deandroidwk.daectstech.R

/** Views of the message rows. */
object ViewIds {
    @JvmField
    val avatar = R.id.chat_avatar

    /** The sender's name. */
    @JvmField
    val time = R.id.chat_name

    /** The text of a text message. */
    @JvmField
    val levelText = R.id.chat_text

    /** The greeting of a red packet. */
    @JvmField
    val summaryText = R.id.chat_packet_text

    /** The packet image: closed while not opened. */
    @JvmField
    val primaryBadge = R.id.chat_packet_image

    /** The unread dot. */
    @JvmField
    val secondaryBadge = R.id.chat_packet_dot
}
