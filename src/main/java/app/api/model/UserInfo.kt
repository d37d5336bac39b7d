/*
 * Request body carrying the user id and API token from RedPackService at construction, both left
 * empty when getService returns null.
 */
package app.api.model

import app.redpack.service.RedPackService
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 用户信息
 */
class UserInfo : BaseRequest() {
    @JsonField("userid") private var userId: String = ""
    @JsonField("apiToken") private var apiToken: String = ""

    init {
        userId = RedPackService.getService()?.userId ?: ""
        apiToken = RedPackService.getService()?.apiToken ?: ""
    }
}
