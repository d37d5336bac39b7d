/*
 * Holds one chat list row as mutable fields and gives it value equality for use in a multi-type
 * list adapter. equals and hashCode read the same six constructor fields in the same order, so
 * items that compare equal also hash equally. url and maxCount take no part in either. itemType
 * returns maxCount, so every instance reports the same view type.
 */
package app.chat.model

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.feed.settings.ChatConstants
import app.feed.settings.ColorRes
import com.chad.library.adapter.base.entity.MultiItemEntity as Keyed
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class ChatItem(
    var name: String = "",
    var content: String = "",
    var time: String = "",
    var unreadCount: ObservableInt = ObservableInt(0),
    var status: Int = 0,
    var level: Int = ColorRes.DefaultSource
): Keyed {

    private val url = ObservableField("")

    @JvmField
    val maxCount = ChatConstants.DEFAULT_MAX_COUNT

    override val itemType: Int get() {
        return maxCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatItem) return false
        if (name != other.name) return false
        if (content != other.content) return false
        if (time != other.time) return false
        // This compares the ObservableInt holders through their own equals rather than their get()
        // values, and hashCode does the same, which keeps the two consistent.
        if (unreadCount != other.unreadCount) return false
        if (status != other.status) return false
        if (level != other.level) return false

        return true
    }

    /**
     * Each field is folded into a running hash that is multiplied by 31 each step, and the Int
     * fields are added as they are. For example, if the result before status is 10 and status is
     * 2, the new result is 31*10+2=312.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + unreadCount.hashCode()
        result = 31 * result + status
        result = 31 * result + level
        return result
    }

    /**
     * Joins each field value between decoded label segments, in constructor order.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 200) + name +
                StringDecoder2.decode(byteArrayOf(), 53) + content +
                StringDecoder2.decode(byteArrayOf(), 116) + time +
                StringDecoder2.decode(byteArrayOf(), 195) + unreadCount +
                StringDecoder.decode(byteArrayOf(), 233) + status +
                StringDecoder.decode(byteArrayOf(), 103) + level +
                StringDecoder2.decode(byteArrayOf(), 34)
    }

}
