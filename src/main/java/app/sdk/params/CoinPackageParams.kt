/*
 * Adds a coin amount, package name and openid to the base request fields, all sent as strings.
 */
package app.sdk.params

import com.google.gson.annotations.SerializedName

/**
 * 金币请求参数
 */
class CoinPackageParams: BaseParams() {
    @SerializedName("coins")
    var coins: String = ""

    @SerializedName("package")
    var packageName: String = ""

    @SerializedName("openid")
    var openid: String = ""
}
