/*
 * Abstract base for request bodies. Construction fills in the app id, a timestamp, the current
 * music volume and several decoded constant fields, and subclasses add annotated fields of their
 * own. getSignature passes the object to DeviceInfo, which parses it into a list and signs that
 * list.
 */
package app.api.model

import app.launch.AppManager
import app.rpg.common.DeviceInfo
import com.google.gson.annotations.SerializedName as ConfigKey
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

abstract class BaseRequest {

    @ConfigKey("eleNumber")
    private var electricity: String = StringDecoder2.decode(byteArrayOf(), 103)

    @ConfigKey("eleStatus")
    private var eleStatus: String = StringDecoder.decode(byteArrayOf(), 90)

    @ConfigKey("appid")
    private var appId: String = AppManager.appId

    /**
     * Set once at construction, in epoch milliseconds, so reusing an old instance keeps its
     * original time.
     */
    @ConfigKey("timestamp")
    private var timestamp: String = System.currentTimeMillis().toString()

    @ConfigKey("wifissid")
    private var wifiSsid: String = StringDecoder2.decode(byteArrayOf(), 234)

    @ConfigKey("musicVolume")
    private var musicVolume: String = DeviceInfo.getVolume().toString()

    // Signs the serialized form of this request.
    fun getSignature(): String {
        val deviceInfo = DeviceInfo
        return deviceInfo.signParams(deviceInfo.parseJson(this).toMutableList())
    }
}
