/*
 * Collects the app id, the current timestamp and the project id, then has DeviceInfo turn them
 * into a signature string.
 */
package app.api.model

import app.launch.AppManager
import app.rpg.common.DeviceInfo
import com.google.gson.annotations.SerializedName

class SignedRequest {
    @SerializedName("appid")
    private var appId: String = AppManager.appId
    
    @SerializedName("timestamp")
    private var timestamp: String = System.currentTimeMillis().toString()
    
    @SerializedName("pid")
    private var pid: String = AppManager.projectId
    
    /**
     * The timestamp is fixed at construction, so repeated calls on one instance reuse it, and
     * parseJson's result is copied to a mutable list before signing.
     */
    fun sign(): String {
        val deviceInfo = DeviceInfo
        val params = deviceInfo.parseJson(this)
        return deviceInfo.signParams(params.toMutableList())
    }
}
