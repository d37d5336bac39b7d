package app.feed.settings

import net.deandroidwk.daectstech.R

object ColorRes {
    /** Placeholder avatar of a text message. */
    @JvmField
    val DefaultSource = R.drawable.chat_avatar_default

    /** The popularity button once the day's popularity is taken. */
    @JvmField
    val popularity_button_bg = R.color.popularity_button_bg
}
