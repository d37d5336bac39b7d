/*
 * Adds a package name and openid to the timestamped base request fields, sent as strings.
 */
package app.sdk.params

import com.google.gson.annotations.SerializedName

/**
 * 包名请求参数
 */
class TimedPackageParams: TimestampParams() {

    @SerializedName("package")
    var packageName: String = ""

    @SerializedName("openid")
    var openid: String = ""
}
