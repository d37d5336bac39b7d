/*
 * Turns string config entries for the bubble reward into numbers: a random amount between min and
 * max, an interval and a limit. Each getter parses its field again on every call. When the field
 * is null or is not a whole number, the getter falls back to a fixed default, so parsing never
 * throws. equals, hashCode and toString use the raw strings, so "30" and "030" count as different
 * configs.
 */
package app.reward.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.serialization.json.annotation.ConfigKey
import app.service.session.Session
import kotlin.random.Random

class BubbleConfig : BaseConfig(), Session {
    @ConfigKey("bubble_min")
    private var bubbleMin: String? = null

    @ConfigKey("bubble_max")
    private var bubbleMax: String? = null

    @ConfigKey("bubble_times")
    private var bubbleTimes: String? = null

    @ConfigKey("bubble_limit")
    private var bubbleLimit: String? = null

    override fun getAmount(): Int {
        val bubbleMax = this.bubbleMax?.toIntOrNull() ?: 30
        val bubbleMin = this.bubbleMin?.toIntOrNull() ?: 20
        // Both ends are inclusive, so with no fields set the amount is drawn from 20..30. If the
        // parsed min is above the max, the range is empty and random throws
        // NoSuchElementException.
        val intRange = IntRange(bubbleMin, bubbleMax)
        return intRange.random(Random.Default)
    }

    override fun getInterval(): Long {
        // Falls back to 120 when bubble_times is missing or not a whole number.
        return bubbleTimes?.toLongOrNull() ?: 120
    }

    override fun getLimit(): Int {
        return bubbleLimit?.toIntOrNull() ?: 10
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 65) + bubbleMax +
                StringDecoder.decode(byteArrayOf(), 7) + bubbleMin +
                TextDecoder.decode(byteArrayOf(), 20) + bubbleLimit +
                TextDecoder.decode(byteArrayOf(), 67) + bubbleTimes +
                TextDecoder.decode(byteArrayOf(), 187)
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so an unset config still hashes without error.
        var result = bubbleMax.hashCode()
        result = 31 * result + bubbleMin.hashCode()
        result = 31 * result + bubbleLimit.hashCode()
        result = 31 * result + bubbleTimes.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BubbleConfig) return false
        return bubbleMin == other.bubbleMin &&
                bubbleMax == other.bubbleMax &&
                bubbleTimes == other.bubbleTimes &&
                bubbleLimit == other.bubbleLimit
    }

    companion object
}
