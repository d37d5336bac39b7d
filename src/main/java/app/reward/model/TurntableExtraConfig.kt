/*
 * Parses the extra-turntable config strings into a random amount and a limit, with a fixed
 * interval of 0. Its defaults are higher for the amount and lower for the limit than in the plain
 * turntable config. Equality and hashing compare the raw strings, so equal numbers written
 * differently do not match.
 */
package app.reward.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.serialization.json.annotation.ConfigKey
import app.service.session.Session
import kotlin.random.Random

class TurntableExtraConfig : BaseConfig(), Session {
    @ConfigKey("turntableExtra_min")
    private var turntableExtraMin: String? = null

    @ConfigKey("turntableExtra_max")
    private var turntableExtraMax: String? = null

    @ConfigKey("turntableExtra_limit")
    private var turntableExtraLimit: String? = null

    override fun getAmount(): Int {
        val turntableExtraMax = this.turntableExtraMax?.toIntOrNull() ?: 50
        val turntableExtraMin = this.turntableExtraMin?.toIntOrNull() ?: 30
        // The inclusive range defaults to 30..50. If only min is set, say "60", the range 60..50
        // is empty and random throws NoSuchElementException.
        val intRange = IntRange(turntableExtraMin, turntableExtraMax)
        return intRange.random(Random.Default)
    }

    override fun getLimit(): Int {
        // Falls back to 3 when turntableExtra_limit is missing or not a whole number.
        return turntableExtraLimit?.toIntOrNull() ?: 3
    }

    override fun getInterval(): Long {
        // Reads no field, so this value cannot be changed through config.
        return 0L
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 245) + turntableExtraMax +
                StringDecoder.decode(byteArrayOf(), 245) + turntableExtraMin +
                StringDecoder.decode(byteArrayOf(), 15) + turntableExtraLimit +
                TextDecoder.decode(byteArrayOf(), 75)
    }

    override fun hashCode(): Int {
        var result = turntableExtraMax.hashCode()
        result = 31 * result + turntableExtraMin.hashCode()
        result = 31 * result + turntableExtraLimit.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurntableExtraConfig) return false
        return turntableExtraMin == other.turntableExtraMin &&
                turntableExtraMax == other.turntableExtraMax &&
                turntableExtraLimit == other.turntableExtraLimit
    }

    companion object
}
