/*
 * Request body holding only the project id, user id and API token, each read once when the object
 * is created, with empty strings when no service is returned.
 */
package app.api.model

import app.launch.AppManager
import app.redpack.service.RedPackService
import com.google.gson.annotations.SerializedName

class AuthRequest : BaseRequest() {
    @SerializedName("pid")
    private var pid: String = AppManager.projectId
    
    @SerializedName("userid")
    private var userId: String = RedPackService.getService()?.userId ?: ""
    
    @SerializedName("apiToken")
    private var apiToken: String = RedPackService.getService()?.apiToken ?: ""
}
