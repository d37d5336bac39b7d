/*
 * Reads three string settings from JSON and turns them into a random bonus, a fixed limit and no
 * delay through the overridden getBonus, getLimit and getDelay. Text that is missing or not an
 * integer falls back to a default instead of failing.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.service.session.Session
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class ExtraBagConfig : BaseConfig(), Session {
    @SerializedName("extraBag_max")
    private val maxStr: String? = null

    @SerializedName("extraBag_min")
    private val minStr: String? = null

    @SerializedName("extraBag_limit")
    private val limitStr: String? =null

    override fun getBonus(): Int {
        // A max of "abc" and a min of "5" give the range 5..30. If the parsed min is larger than
        // the max, the range is empty and random() throws.
        val max = maxStr?.let { it.toIntOrNull() } ?: 30
        val min = minStr?.let { it.toIntOrNull() } ?: 20
        // Random amount between min and max, both inclusive
        return (min..max).random()
    }

    override fun getDelay(): Long = 0

    override fun getLimit(): Int{
        // Defaults to 10 when the setting is absent or cannot be parsed.
        return limitStr?.let {
            it.toIntOrNull()
        } ?: 10
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraBagConfig) return false
        return maxStr == other.maxStr && minStr == other.minStr && limitStr == other.limitStr
    }

    override fun hashCode(): Int {
        var result = (maxStr?.hashCode() ?: 0) * 31
        result = (result + (minStr?.hashCode() ?: 0)) * 31
        return result + (limitStr?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 204) + maxStr +
                StringDecoder.decode(byteArrayOf(), 57) + minStr +
                StringDecoder.decode(byteArrayOf(), 50) + limitStr +
                ByteStringDecoder.decode(byteArrayOf(), 155)
    }
}
