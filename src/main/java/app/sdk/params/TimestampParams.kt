package app.sdk.params

import com.google.gson.annotations.SerializedName

/**
 * 带时间戳的基础参数
 */
open class TimestampParams : BaseParams() {
    /**
     *  时间戳
     */
    @SerializedName("timestamp")
    var timestamp: String = ""
}
