/*
 * Request body for an ad report that pairs the caller's ecpm and scene with the project id, user
 * id and API token read from shared app state at construction.
 */
package app.api.model

import app.launch.AppManager
import app.redpack.service.RedPackService
import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class AdRequest(
    @SerializedName("ecpm") private val ecpm: String,
    @SerializedName("scene") private val scene: String
) : BaseRequest() {
    
    @SerializedName("pid")
    private var pid: String = AppManager.projectId
    
    /**
     * This is an empty string when getService() returns null, and the token below uses the same
     * fallback.
     */
    @SerializedName("userid")
    private var userId: String = RedPackService.getService()?.userId ?: ""
    
    @SerializedName("apiToken")
    private var apiToken: String = RedPackService.getService()?.apiToken ?: ""
    
    @SerializedName("isvideo")
    private var isVideo: String = StringDecoder.decode(byteArrayOf(), 103)
}
