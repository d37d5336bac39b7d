/*
 * Turns four string settings for daily login into a delay, a bonus and a limit through the
 * overridden methods. Each is parsed when asked for, with a default for missing or non-numeric
 * text. The same times value serves as the delay and as the switch that picks where the bonus
 * comes from.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.service.session.Session
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class LoginDailyConfig : BaseConfig(), Session {
    @SerializedName("loginDaily_extra")
    val extra: String? = null

    @SerializedName("loginDaily_days")
    val days: String? = null

    @SerializedName("loginDaily_times")
    private val timesStr: String? = null

    @SerializedName("loginDaily_limit")
    private val limitStr: String? = null
    override fun getDelay(): Long {
        // A times of "3" yields a delay of 3, and missing or non-numeric text yields 0.
        return timesStr?.let {
            it.toLongOrNull()
        } ?: 0L
    }

    override fun getBonus(): Int {
        val times = timesStr?.let { it.toIntOrNull() } ?: 0
        // Only a times of exactly 7 selects extra, which defaults to 0. Any other value, including
        // a missing one, selects days, which defaults to 50, so times "3" with no days gives 50.
        return if (times == 7) {
            extra?.let { it.toIntOrNull() } ?: 0
        } else {
            days?.let { it.toIntOrNull() } ?: 50
        }
    }

    override fun getLimit(): Int {
        return limitStr?.let {
            it.toIntOrNull()
        } ?: 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginDailyConfig) return false
        return days == other.days && extra == other.extra &&
                limitStr == other.limitStr && timesStr == other.timesStr
    }

    override fun hashCode(): Int {
        var result = (days?.hashCode() ?: 0) * 31
        result = (result + (extra?.hashCode() ?: 0)) * 31
        result = (result + (limitStr?.hashCode() ?: 0)) * 31
        return result + (timesStr?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 140) + days +
                ByteStringDecoder.decode(byteArrayOf(), 31) + extra +
                ByteStringDecoder.decode(byteArrayOf(), 199) + limitStr +
                StringDecoder.decode(byteArrayOf(), 88) + timesStr +
                StringDecoder.decode(byteArrayOf(), 107)
    }
}
