package app.service.session.api

import com.google.gson.annotations.SerializedName

/** The answer of a [SessionClient] call: 200 or an error code, and the coin totals. */
class SessionResponse {
    @SerializedName("code") var code: Int = 0
    @SerializedName("message") var message: String = ""
    /** The server's own error code. */
    @SerializedName("res") var res: Int = 0
    @SerializedName("result") var result: Int = 0
    /** All coins of the user. */
    @SerializedName("amount") var amount: Int = 0
    @SerializedName("amountDay") var amountDay: String = ""
    /** The coins this claim gave. */
    @SerializedName("num") var num: Int = 0
}
