/*
 * Declares the request fields shared by every request and the short keys Gson writes them under.
 * Each field starts as an empty string, so an unset value is still sent rather than left out.
 */
package app.sdk.params

import com.google.gson.annotations.SerializedName

/**
 * 基础参数
 */
open class BaseParams {
    @SerializedName("lsn")
    var lsn: String = ""

    /**
     * APPID
     */
    @SerializedName("appid")
    var appId: String = ""

    /**
     * 项目ID
     */
    @SerializedName("prjid")
    var prjId: String = ""

    /**
     * 用户的身份ID
     */
    @SerializedName("imei")
    var imei: String = ""

    /**
     * 渠道
     */
    @SerializedName("cha")
    var channel: String = ""

    /**
     * 验签
     */
    @SerializedName("sign")
    var sign: String = ""
}
