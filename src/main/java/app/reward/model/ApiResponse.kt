/*
 * Maps a JSON response envelope through Gson's SerializedName keys into a status code, a message,
 * an optional data payload and a private timestamp. The nested ResponseData holds an amount kept
 * as text and three optional step counts. It compares them by value, gives a matching hash and
 * builds a labelled text form.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class ApiResponse {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("data")
    val data: ResponseData? = null

    @SerializedName("timestamp")
    private val timestamp: String? = null

    class ResponseData {
        @SerializedName("amount")
        val amount: String? = null

        @SerializedName("step1")
        val step1: Int? = null

        @SerializedName("step2")
        val step2: Int? = null

        @SerializedName("step3")
        val step3: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponseData) return false
            return amount == other.amount && step1 == other.step1 &&
                    step2 == other.step2 && step3 == other.step3
        }

        override fun hashCode(): Int {
            // A missing field counts as 0, so with only step1 = 1 set the result is ((0 + 1) * 31
            // + 0) * 31 + 0 = 961.
            var result = (amount?.hashCode() ?: 0) * 31
            result = (result + (step1?.hashCode() ?: 0)) * 31
            result = (result + (step2?.hashCode() ?: 0)) * 31
            return result + (step3?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 150) + amount +
                    StringDecoder.decode(byteArrayOf(), 117) + step1 +
                    ByteStringDecoder.decode(byteArrayOf(), 16) + step2 +
                    StringDecoder.decode(byteArrayOf(), 165) + step3 +
                    ByteStringDecoder.decode(byteArrayOf(), 217)
        }
    }
}
