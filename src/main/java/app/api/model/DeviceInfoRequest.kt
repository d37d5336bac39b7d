package app.api.model

import com.google.gson.annotations.SerializedName

/** The WeChat-login request: the device's ids and the SDK version. */
class DeviceInfoRequest(
    @SerializedName("imei") private val imei: String,
    @SerializedName("idfa") private val idfa: String,
    @SerializedName("sdkVer") private val sdkVer: String
) : BaseRequest()
