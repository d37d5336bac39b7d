package app.feed.settings

import net.deandroidwk.daectstech.R

object ColorRes {
    /** Placeholder avatar of a text message. */
    @JvmField
    val DefaultSource = R.drawable.chat_avatar_default
}
