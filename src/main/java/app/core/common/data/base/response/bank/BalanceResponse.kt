/*
 * Gson fills the annotated fields from the server's JSON by their serialized names, and a field
 * missing from the JSON keeps its default of 0 or an empty string. holderValue and timestamp have
 * no annotation, so Gson matches them by field name, and they stay null unless the JSON or the
 * client sets them.
 */
package app.core.common.data.base.response.bank

import com.google.gson.annotations.SerializedName

/** The app server's answer to a coin request: the new totals after the reward was booked. */
class BalanceResponse {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    /** The server's own error number when [code] is not 200. */
    @SerializedName("errorCode")
    var errorCode: Int = 0

    /** Same as [errorCode], as the session endpoint names it. */
    @SerializedName("status")
    var status: Int = 0

    /** The coins booked by this request. */
    @SerializedName("amount")
    var amount: Int = 0

    /** The user's coin total after this request. */
    @SerializedName("balance")
    var balance: Int = 0

    /** How many times this kind of reward was taken today. */
    @SerializedName("num")
    var num: Int = 0

    /** The coins taken today, over all kinds. */
    @SerializedName("dayAmount")
    var dayAmount: String = ""

    /** The reward name the request was made for (filled in by the client). */
    var holderValue: String? = null

    /** The request's token (by default its time), which a doubling request names again (filled in by the client). */
    var timestamp: String? = null
}
