/*
 * A request body that pairs the caller's head, nickName and openid with the userid and apiToken
 * read from RedPackService.
 */
package app.api.model

import app.redpack.service.RedPackService
import com.google.gson.annotations.SerializedName as oOoOO00O

class UserInfo2(
    @field:oOoOO00O("head") private val head: String,
    @field:oOoOO00O("nickName") private val nickName: String,
    @field:oOoOO00O("openid") private val openId: String
) : BaseRequest() {
    /**
     * Read once, at construction; if getService returns null, this becomes empty text.
     */
    @field:oOoOO00O("userid")
    private val userId: String = RedPackService.getService()?.userId ?: ""

    @field:oOoOO00O("apiToken")
    private val apiToken: String = RedPackService.getService()?.apiToken ?: ""
}
