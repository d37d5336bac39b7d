package app.feature.main.module.coins.api.model

import com.google.gson.annotations.SerializedName

/** The app server's answer to the device-state request: how many notices wait for the user. */
class NoticeResponse {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("num")
    var num: Int = 0

    @SerializedName("message")
    var message: String = ""
}
