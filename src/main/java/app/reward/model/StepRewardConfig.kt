/*
 * Maps two string settings to a step reward: getBonus parses the reward amount with a default of
 * 100, getLimit parses the limit with a default of 5, and getDelay is always 0. Equality and
 * hashing use the raw strings, so "5" and "05" count as different configs.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.service.session.Session
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class StepRewardConfig : BaseConfig(), Session {
    @SerializedName("stepReward_num")
    private val numStr: String? = null

    @SerializedName("stepReward_limit")
    private val limitStr: String? = null

    override fun getDelay(): Long = 0

    override fun getLimit(): Int{
        return limitStr?.let {
            it.toIntOrNull()
        } ?: 5
    }

    override fun getBonus(): Int{
        return numStr?.let {
            it.toIntOrNull()
        } ?: 100
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepRewardConfig) return false
        return numStr == other.numStr && limitStr == other.limitStr
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 0, and the hash of numStr is multiplied by 31 before
        // the hash of limitStr is added.
        return (numStr?.hashCode() ?: 0) * 31 + (limitStr?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 23) + numStr +
                StringDecoder.decode(byteArrayOf(), 195) + limitStr +
                ByteStringDecoder.decode(byteArrayOf(), 220)
    }
}
