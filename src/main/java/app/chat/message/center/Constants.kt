/*
 * Copies one chat constant into a static field that Java code can read, through @JvmField.
 */
package app.chat.message.center

import app.feed.settings.ChatConstants

object Constants {
    /** Item type of a red-packet row ([app.chat.model.MessageItemViewModel]). */
    @JvmField
    val messageItemResId = ChatConstants.READ_STATE
}
