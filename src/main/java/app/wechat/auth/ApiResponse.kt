package app.wechat.auth

import app.serialization.json.annotation.ConfigKey

/**
 * 接口返回的错误码与错误信息
 */
open class ApiResponse(
    @ConfigKey("errcode")
    val errCode: Int? = 0,

    @ConfigKey("errmsg")
    val errMsg: String? = ""
)
