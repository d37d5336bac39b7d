/*
 * Holds ggl-reward settings as three raw config strings, parsed on each call into an amount roll
 * and a limit, with no cooldown. Missing or non-numeric values use the fallbacks 20, 30 and 30,
 * and equals and hashCode compare the same three strings.
 */
package app.reward.model

import app.feature.main.reward.core.config.RewardConfig
import app.libs.json.annotation.ConfigKey
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import kotlin.random.Random

class GglConfig : AppSettingsStore(), RewardConfig {
    @field:ConfigKey("ggl_max")
    private var max: String? = null

    @field:ConfigKey("ggl_min")
    private var min: String? = null

    @field:ConfigKey("ggl_limit")
    private var limit: String? = null

    // Random amount between the configured min and max, with fallbacks 20..30.
    override fun rollAmount(): Int {
        val maxValue = max?.toIntOrNull() ?: 30
        val minValue = min?.toIntOrNull() ?: 20
        // With min "25" and max "25" the roll is always 25; min "40" with max unset gives 40..30,
        // an empty range on which random() throws.
        return IntRange(minValue, maxValue).random(Random.Default)
    }

    override fun getLimit(): Int = limit?.toIntOrNull() ?: 30

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GglConfig) return false
        return max == other.max &&
            min == other.min &&
            limit == other.limit
    }

    /**
     * Hashes max, min and limit in that order, matching the fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        return result
    }

    override fun getCooldownSeconds(): Long = 0L

    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 90) + max +
        StringDecoder.decode(byteArrayOf(), 154) + min +
        AltStringDecoder.decode(byteArrayOf(), 16) + limit +
        StringDecoder.decode(byteArrayOf(), 73)

    class Stub
}
