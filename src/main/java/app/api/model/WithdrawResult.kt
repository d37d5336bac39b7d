/*
 * Holds a withdraw response bound by Gson: a success flag, a message, a redTicket count, and
 * optional lists of TaskReward amounts and Transaction history. Values not passed to the
 * constructor take their defaults. equals, hashCode and toString cover all five fields in one
 * order, so equal results share a hash.
 */
package app.api.model

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName as oOoOO00O

class WithdrawResult(
    @field:oOoOO00O("withdrawSucc") private val withdrawSucc: Boolean = false,
    @field:oOoOO00O("withdrawMessage") val withdrawMessage: String = "",
    @field:oOoOO00O("redTicket") val redTicket: Int = 0,
    @field:oOoOO00O("amountList") private val amountList: List<TaskReward>? = null,
    @field:oOoOO00O("withdrawHistory") private val withdrawHistory: List<Transaction>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawResult) return false

        if (withdrawSucc != other.withdrawSucc) return false
        if (withdrawMessage != other.withdrawMessage) return false
        if (redTicket != other.redTicket) return false
        // Both lists compare element by element, so the equals of TaskReward and Transaction
        // decides the outcome; null matches only null.
        if (amountList != other.amountList) return false
        if (withdrawHistory != other.withdrawHistory) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag seeds the fold as 1 or 0. For example, true followed by four terms that each
        // add 0 gives 1 * 31^4 = 923521.
        var result = if (withdrawSucc) 1 else 0
        result = 31 * result + withdrawMessage.hashCode()
        result = 31 * result + redTicket
        result = 31 * result + (amountList?.hashCode() ?: 0)
        result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Joins each field with the decoder text around it; a null list prints as null.
        return ByteStringDecoder.decode(byteArrayOf(), 224) + withdrawSucc +
                ByteStringDecoder.decode(byteArrayOf(), 21) + withdrawMessage +
                ByteStringDecoder.decode(byteArrayOf(), 39) + redTicket +
                StringDecoder.decode(byteArrayOf(), 151) + amountList +
                ByteStringDecoder.decode(byteArrayOf(), 104) + withdrawHistory +
                StringDecoder.decode(byteArrayOf(), 169)
    }
}
