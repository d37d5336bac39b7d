/*
 * Holds bonus-reward settings as raw strings from config keys and parses them on demand for the
 * RewardConfig contract. Unlike the other reward configs here, it takes its cooldown from
 * bonus_times and has a lower fallback limit. Missing or unparseable values fall back to defaults
 * rather than failing, and equality covers all four strings.
 */
package app.reward.model

import app.feature.main.reward.core.config.RewardConfig
import app.libs.json.annotation.ConfigKey
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import kotlin.random.Random

class BonusConfig : AppSettingsStore(), RewardConfig {
    @field:ConfigKey("bonus_max")
    private var max: String? = null

    @field:ConfigKey("bonus_min")
    private var min: String? = null

    @field:ConfigKey("bonus_limit")
    private var limit: String? = null

    @field:ConfigKey("bonus_times")
    private var times: String? = null

    // Random amount between the configured min and max, with fallbacks 20..30.
    override fun rollAmount(): Int {
        val maxValue = max?.toIntOrNull() ?: 30
        val minValue = min?.toIntOrNull() ?: 20
        return IntRange(minValue, maxValue).random(Random.Default)
    }

    /**
     * The fallback limit is 10, not the 30 that the sibling configs use.
     */
    override fun getLimit(): Int = limit?.toIntOrNull() ?: 10

    /**
     * bonus_times is read as seconds: unset or non-numeric gives 10 * 60 = 600, and "90" gives 90.
     */
    override fun getCooldownSeconds(): Long = times?.toLongOrNull() ?: 10 * 60L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusConfig) return false
        return max == other.max &&
            min == other.min &&
            limit == other.limit &&
            times == other.times
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (times?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 143) + max +
        AltStringDecoder.decode(byteArrayOf(), 23) + min +
        AltStringDecoder.decode(byteArrayOf(), 91) + limit +
        StringDecoder.decode(byteArrayOf(), 63) + times +
        StringDecoder.decode(byteArrayOf(), 78)

    class Stub
}
