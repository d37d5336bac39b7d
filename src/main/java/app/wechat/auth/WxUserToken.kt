/*
 * Holds an access-token reply and user profile fields in one object that Gson fills, with each
 * property bound to a JSON key through the aliased SerializedName annotation; errCode and errMsg
 * come from ApiResponse.
 */
package app.wechat.auth

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so a property that is never set keeps an empty string, zero, or 1
 * for sex; createdTime and updateTime are non-null Long values.
 */
data class WxUserToken(

    @ConfigKey("access_token")
    var accessToken: String? = "",

    @ConfigKey("expires_in")
    var expiresIn: Int? = 0,

    @ConfigKey(value = "refresh_token")
    var refreshToken: String? = "",

    @ConfigKey(value = "openid")
    var openId: String? = "",

    @ConfigKey("scope")
    var scope: String? = "",

    @ConfigKey("unionid")
    var unionId: String? = "",

    /** 昵称 */
    @ConfigKey("nickname")
    var nickname: String? = "",

    @ConfigKey("sex")
    var sex: Int? = 1,

    @ConfigKey("headimgurl")
    var headImgUrl: String? = "",

    @ConfigKey("province")
    var province: String? = "",

    @ConfigKey("city")
    var city: String? = "",

    @ConfigKey("country")
    var country: String? = "",

    @ConfigKey("createdTime")
    var createdTime: Long = 0,

    @ConfigKey("updateTime")
    var updateTime: Long = 0

) : ApiResponse()
