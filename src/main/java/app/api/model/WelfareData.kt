/*
 * Request body that adds the caller's open id, head URL and nickname to the shared BaseRequest
 * fields. It also carries app identifiers from AppManager and device details from DeviceInfo.
 */
package app.api.model

import app.launch.AppManager
import app.rpg.common.DeviceInfo
import com.google.gson.annotations.SerializedName as ConfigKey
import app.util.text.codec.strings.StringDecoder

class WelfareData(
    openId: String,
    headUrl: String,
    nickName: String
) : BaseRequest() {

    /**
     * The constructor parameters share these names, so each initializer reads the parameter and
     * stores it in the private field.
     */
    @ConfigKey("openid")
    private var openId: String = openId

    @ConfigKey("head")
    private var headUrl: String = headUrl

    @ConfigKey("nickName")
    private var nickname: String = nickName

    @ConfigKey("packageName")
    private var packageName: String = AppManager.packageName

    @ConfigKey("androidid")
    private var androidId: String = DeviceInfo.getAndroidId()

    @ConfigKey("platform")
    private var platform: String = StringDecoder.decode(byteArrayOf(), 20)

    @ConfigKey("lsn")
    private var lsn: String = AppManager.getLsn()

    @ConfigKey("pid")
    private var pid: String = AppManager.projectId

    @ConfigKey("channel")
    private var channel: String = AppManager.channel

    @ConfigKey("versionName")
    private var versionName: String = AppManager.versionName

    @ConfigKey("imei")
    private var imei: String = AppManager.deviceId

    @ConfigKey("model")
    private var model: String = DeviceInfo.getModel()

    @ConfigKey("brand")
    private var brand: String = DeviceInfo.getBrand()

    /**
     * Serialized under the key id, yet filled from getAndroidId, the same source as androidId.
     */
    @ConfigKey("id")
    private var userId: String = DeviceInfo.getAndroidId()
}
