/*
 * Extends BaseParams directly and declares its own timestamp, next to type, coins and an isDouble
 * flag.
 */
package app.sdk.params

import com.google.gson.annotations.SerializedName

/**
 * 上报请求参数
 */
class ReportParams : BaseParams() {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("coins")
    var coins: String = ""

    /**
     * Kept as a string, so Gson writes it quoted.
     */
    @SerializedName("isDouble")
    var isDouble: String = ""

    @SerializedName("timestamp")
    var timestamp: String = ""
}
