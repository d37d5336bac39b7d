/*
 * Holds answer-reward settings as raw strings bound to config keys and turns them into numbers
 * only when the RewardConfig methods are called. Each read parses with toIntOrNull, so a missing
 * or non-numeric value becomes a fixed default instead of failing. Equality and hashing cover all
 * five stored strings.
 */
package app.reward.model

import app.feature.main.reward.core.config.RewardConfig
import app.libs.json.annotation.ConfigKey
import app.util.security.strings.decoder.AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import kotlin.random.Random

class AnswerConfig : AppSettingsStore(), RewardConfig {
    /**
     * Fields stay nullable strings filled through the ConfigKey annotation; parsing happens in the
     * getters, not when values are loaded.
     */
    @field:ConfigKey("answer_max")
    private var max: String? = null

    @field:ConfigKey("answer_min")
    private var min: String? = null

    @field:ConfigKey("answer_limit")
    private var limit: String? = null

    @field:ConfigKey("answer_extra_max")
    private var extraMax: String? = null

    @field:ConfigKey("answer_extra_min")
    private var extraMin: String? = null

    // Random amount between the configured min and max, with fallbacks 20..30.
    override fun rollAmount(): Int {
        // Both bounds are inclusive: min "5" with max unset gives 5..30, and if min parses above
        // max the range is empty and random() throws.
        val maxValue = max?.toIntOrNull() ?: 30
        val minValue = min?.toIntOrNull() ?: 20
        return IntRange(minValue, maxValue).random(Random.Default)
    }

    /**
     * An unset or non-numeric limit gives 30.
     */
    override fun getLimit(): Int = limit?.toIntOrNull() ?: 30

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerConfig) return false
        return max == other.max &&
            min == other.min &&
            limit == other.limit &&
            extraMax == other.extraMax &&
            extraMin == other.extraMin
    }

    /**
     * Combines the same five fields that equals compares, so equal configs hash alike; all null
     * yields 0.
     */
    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (extraMax?.hashCode() ?: 0)
        result = 31 * result + (extraMin?.hashCode() ?: 0)
        return result
    }

    override fun getCooldownSeconds(): Long = 0L

    /**
     * Each field prints as its raw string between decoder outputs, and a null field prints as
     * null.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 58) + max +
        StringDecoder.decode(byteArrayOf(), 120) + min +
        StringDecoder.decode(byteArrayOf(), 245) + limit +
        StringDecoder.decode(byteArrayOf(), 35) + extraMax +
        StringDecoder.decode(byteArrayOf(), 31) + extraMin +
        AltStringDecoder.decode(byteArrayOf(24), 49)

    class Stub
}
