package app.wechat.auth

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 接口返回的错误码与错误信息
 */
open class ApiResponse(
    @ConfigKey("errcode")
    val errCode: Int? = 0,

    @ConfigKey("errmsg")
    val errMsg: String? = ""
)
