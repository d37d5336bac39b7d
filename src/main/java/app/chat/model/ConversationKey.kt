/*
 * Keys a conversation by title, userId and type with null-aware value equality.
 */
package app.chat.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class ConversationKey(
    var title: String? = null,
    var userId: String? = null,
    var type: Int = 0,
) {

    /**
     * This checks the same three fields that hashCode reads, so equal keys always hash equally,
     * and a null title or userId equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationKey) return false

        if (userId != other.userId) return false
        if (type != other.type) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null userId or title adds 0. For example, with userId null, type 1 and title null, the
        // result is 31*0+1=1, then 31*1+0=31.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + type
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints userId, type and title between decoded segments.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 148) + userId +
                StringDecoder.decode(byteArrayOf(), 48) + type +
                StringDecoder2.decode(byteArrayOf(), 89) + title +
                StringDecoder.decode(byteArrayOf(), 170)
    }

}
