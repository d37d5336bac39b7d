/*
 * Chat timing settings that Gson reads from JSON strings and converts to numbers when asked,
 * falling back to fixed defaults.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.service.session.Session
import kotlin.random.Random

class ChatConfig : BaseConfig(), Session {
    @field:SerializedName("chat_max")
    private var chatMax: String? = null

    @field:SerializedName("chat_min")
    private var chatMin: String? = null

    @field:SerializedName("chat_limit")
    private var chatLimit: String? = null

    override val delayMillis: Long
        get() = 0L

    /**
     * The chat_min and chat_max strings give an inclusive range with defaults 30 and 50, so a
     * missing or non-numeric "abc" bound falls back; with both missing the result is between 30
     * and 50. If min exceeds max the range is empty and random() throws.
     */
    override val randomDelay: Int
        get() {
            val max = chatMax?.let { it.toIntOrNull() } ?: 50
            val min = chatMin?.let { it.toIntOrNull() } ?: 30
            return IntRange(min, max).random(Random.Default)
        }

    /**
     * Falls back to 10 when chat_limit is missing or not an integer.
     */
    override fun getChatLimit(): Int = 
        chatLimit?.let { it.toIntOrNull() } ?: 10

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatConfig) return false
        // Compares the raw strings, so "10" and "010" differ even though both parse to 10.
        return chatMax == other.chatMax && chatMin == other.chatMin && chatLimit == other.chatLimit
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode.
        var result = chatMax.hashCode()
        result = 31 * result + chatMin.hashCode()
        result = 31 * result + chatLimit.hashCode()
        return result
    }

    override fun toString(): String =
        StringDecoder2.decode(byteArrayOf(), 40) + chatMax + 
        StringDecoder2.decode(byteArrayOf(), 150) + chatMin +
        StringDecoder.decode(byteArrayOf(), 221) + chatLimit +
        StringDecoder.decode(byteArrayOf(), 10)

    class Defaults
}
