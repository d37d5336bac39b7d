/*
 * Turns an ItemInfo into a ConversationKey built solely from its label.
 */
package app.home.model

import app.chat.model.ConversationKey

object RecordFactory {

    @JvmStatic
    fun createRecord(item: ItemInfo): ConversationKey {
        val label = item.getLabel()
        return ConversationKey(label)
    }
}
