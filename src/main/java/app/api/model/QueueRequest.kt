/*
 * Builds the signed parameter string for a queue request. The caller supplies the queue number and
 * session, and init fills the app and project ids from AppManager. encodeParams runs the object
 * through DeviceInfo.parseJson and returns DeviceInfo.signParams of the resulting list.
 */
package app.api.model

import app.launch.AppManager
import app.rpg.common.DeviceInfo
import com.google.gson.annotations.SerializedName as oOoOO00O

class QueueRequest constructor(
    @oOoOO00O("queueNum")
    private val queueNum: String,
    @oOoOO00O("session")
    private val session: String
) {
    @oOoOO00O("appid")
    private val appId: String

    /**
     * Fixed when the object is built, so calling encodeParams again on the same instance signs the
     * same timestamp.
     */
    @oOoOO00O("timestamp")
    private val timestamp: String = System.currentTimeMillis().toString()

    @oOoOO00O("pid")
    private val pid: String

    init {
        this.appId = AppManager.appId
        this.pid   = AppManager.projectId
    }

    fun encodeParams(): String {
        val deviceInfo = DeviceInfo
        return deviceInfo.signParams(deviceInfo.parseJson(this).toMutableList())
    }
}
