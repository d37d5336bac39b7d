/*
 * Exposes the chat icon's size dimension to Java code.
 */
package app.feed.settings

import net.deandroidwk.daectstech.R

object ResIds {
    @JvmField
    val iconSizeDimen = R.dimen.chat_icon_size
}
