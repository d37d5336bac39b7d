/*
 * Parses turntable config strings into a random reward amount and a limit. getInterval reads no
 * field and is fixed at 0. Equality, hashing and toString work on the raw strings and not on the
 * parsed numbers.
 */
package app.reward.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.serialization.json.annotation.ConfigKey
import app.service.session.Session
import kotlin.random.Random

class TurntableConfig : BaseConfig(), Session {

    @ConfigKey("turntable_max")
    private var turntableMax: String? = null

    @ConfigKey("turntable_min")
    private var turntableMin: String? = null

    @ConfigKey("turntable_limit")
    private var turntableLimit: String? = null


    override fun getAmount(): Int {
        val turntableMax = this.turntableMax?.toIntOrNull() ?: 30
        val turntableMin = this.turntableMin?.toIntOrNull() ?: 20
        // The range is inclusive and defaults to 20..30. For example, turntable_min "25" with no
        // max gives a value in 25..30. A min of "40" with no max leaves the range empty, and
        // random then throws NoSuchElementException.
        val intRange = IntRange(turntableMin, turntableMax)
        return intRange.random(Random.Default)
    }

    override fun getInterval(): Long {
        return 0
    }

    override fun getLimit(): Int {
        // Defaults to 30 when turntable_limit is unset or not a whole number.
        return turntableLimit?.toIntOrNull() ?: 30
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 117) + turntableMax +
                StringDecoder.decode(byteArrayOf(), 48) + turntableMin +
                TextDecoder.decode(byteArrayOf(), 227) + turntableLimit +
                StringDecoder.decode(byteArrayOf(), 6)
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so an unset config hashes to 0.
        var result = turntableMax.hashCode()
        result = 31 * result + turntableMin.hashCode()
        result = 31 * result + turntableLimit.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurntableConfig) return false
        return turntableMax == other.turntableMax &&
                turntableMin == other.turntableMin &&
                turntableLimit == other.turntableLimit
    }

    companion object
}
