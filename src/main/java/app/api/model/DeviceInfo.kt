/*
 * Request body describing the running app and device, serialized by Gson under the short JSON keys
 * named in each field's annotation.
 */
package app.api.model

import app.launch.AppManager
import app.rpg.common.DeviceInfo as DeviceHelper
import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 设备信息
 */
class DeviceInfo : BaseRequest() {
    @JsonField("packageName") private var packageName: String = ""
    @JsonField("androidid") private var androidId: String = ""
    @JsonField("platform") private var platform: String = ""
    @JsonField("lsn") private var sessionNumber: String = ""
    @JsonField("pid") private var processId: String = ""
    @JsonField("channel") private var channel: String = ""
    @JsonField("version") private var appVersion: String = ""
    @JsonField("imei") private var imei: String = ""
    @JsonField("model") private var model: String = ""
    @JsonField("brand") private var brand: String = ""
    @JsonField("id") private var deviceId: String = ""

    /**
     * Every field is filled once, at construction, from AppManager and the device helper, so a new
     * instance is needed to pick up changed values such as the lsn or channel.
     */
    init {
        packageName = AppManager.packageName
        androidId = DeviceHelper.getAndroidId()
        platform = StringDecoder.decode(byteArrayOf(), 120)
        sessionNumber = AppManager.getLsn()
        processId = AppManager.projectId
        channel = AppManager.channel
        appVersion = AppManager.versionName
        // The imei key is filled from AppManager.deviceId.
        imei = AppManager.deviceId
        model = DeviceHelper.getModel()
        brand = DeviceHelper.getBrand()
        // The id key gets the Android ID again, the same value as androidid above.
        deviceId = DeviceHelper.getAndroidId()
    }
}
