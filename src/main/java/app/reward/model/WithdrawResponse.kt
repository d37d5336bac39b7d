/*
 * Models a withdraw reply that Gson fills from JSON, with SerializedName imported under the alias
 * ConfigKey so each annotation names the JSON key. Status and totals sit at the top level beside
 * lists of past withdrawals, products and options, plus a retain object. Gson sets the val fields
 * by reflection, and a key absent from the JSON leaves its field at the initial value or null.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName as ConfigKey
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder

class WithdrawResponse {
    @field:ConfigKey("code") val code: Int = 0
    /**
     * The JSON key res maps to the Kotlin property result.
     */
    @field:ConfigKey("res") val result: Int = 0
    @field:ConfigKey("message") val message: String = ""
    @field:ConfigKey("amount") val amount: Int = 0
    @field:ConfigKey("daily") val daily: Int = 0
    /**
     * amountDay is a String, unlike the Int fields amount and daily.
     */
    @field:ConfigKey("amountDay") val amountDay: String =
        AltStringDecoder.decode(byteArrayOf(), 157)
    @field:ConfigKey("timestamp") private val timestamp: String? = null

    @field:ConfigKey("withdrawHistory")
    val withdrawHistory: List<WithdrawRecord>? = null

    /** The withdrawal products on offer (coins needed, money paid). */
    @field:ConfigKey("products") val products: List<RewardResponse.RewardItem>? = null

    /** The mine page's withdrawal options and the user's withdraw state. */
    @field:ConfigKey("list") val list: List<com.mc.cpyr.running.common.bank.RetainInfo.WithdrawOption>? = null
    @field:ConfigKey("retain") val retain: com.mc.cpyr.running.common.bank.RetainInfo? = null

    /**
     * One history entry; every field is a nullable string, amount included, so callers must handle
     * null and non-numeric text.
     */
    class WithdrawRecord {
        @field:ConfigKey("orderId") private val orderId: String? = null
        @field:ConfigKey("desc") val desc: String? = null
        @field:ConfigKey("date") val date: String? = null
        @field:ConfigKey("amount") val amount: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WithdrawRecord) return false
            return date == other.date &&
                amount == other.amount &&
                desc == other.desc &&
                orderId == other.orderId
        }

        /**
         * Mixes the fields in the same order as equals, including the private orderId, so records
         * that differ only by order id are unequal.
         */
        override fun hashCode(): Int {
            var result = date?.hashCode() ?: 0
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (desc?.hashCode() ?: 0)
            result = 31 * result + (orderId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = AltStringDecoder.decode(byteArrayOf(), 114) + date +
            StringDecoder.decode(byteArrayOf(), 87) + amount +
            StringDecoder.decode(byteArrayOf(), 189) + desc +
            StringDecoder.decode(byteArrayOf(), 126) + orderId +
            StringDecoder.decode(byteArrayOf(), 118)
    }
}
