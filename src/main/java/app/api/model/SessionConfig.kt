/*
 * Carries session settings bound by Gson: message time bounds, an optional queue of MessageItem
 * entries and an optional icon, id and name. Values not passed to the constructor take their
 * defaults, 3 and 1 for the time bounds and null for the rest. equals, hashCode and toString go
 * through the six fields in the same order, so equal sessions hash alike and print alike.
 */
package app.api.model

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName as oOoOO00O

class SessionConfig(
    @field:oOoOO00O("maxMsgTime") val maxMsgTime: Int = 3,
    @field:oOoOO00O("minMsgTime") val minMsgTime: Int = 1,
    @field:oOoOO00O("queue") val queue: List<MessageItem>? = null,
    @field:oOoOO00O("sessionIcon") private val sessionIcon: String? = null,
    @field:oOoOO00O("sessionId") private val sessionId: String? = null,
    @field:oOoOO00O("sessionName") private val sessionName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig) return false

        if (maxMsgTime != other.maxMsgTime) return false
        if (minMsgTime != other.minMsgTime) return false
        // List equality is element by element, so it rests on MessageItem's own equals; a null
        // queue matches only another null queue.
        if (queue != other.queue) return false
        if (sessionIcon != other.sessionIcon) return false
        if (sessionId != other.sessionId) return false
        if (sessionName != other.sessionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxMsgTime
        result = 31 * result + minMsgTime
        // A null field adds 0 to the fold; for example, a result of 2 before this step gives 31 *
        // 2 + 0 = 62 when queue is null.
        result = 31 * result + (queue?.hashCode() ?: 0)
        result = 31 * result + (sessionIcon?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sessionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Kotlin string concatenation writes absent nullable fields as the text null, so a missing
        // queue or session id still shows up in the output.
        return ByteStringDecoder.decode(byteArrayOf(), 173) + maxMsgTime +
                ByteStringDecoder.decode(byteArrayOf(), 206) + minMsgTime +
                StringDecoder.decode(byteArrayOf(), 32) + queue +
                ByteStringDecoder.decode(byteArrayOf(), 55) + sessionIcon +
                StringDecoder.decode(byteArrayOf(), 114) + sessionId +
                ByteStringDecoder.decode(byteArrayOf(), 189) + sessionName +
                StringDecoder.decode(byteArrayOf(), 221)
    }
}
