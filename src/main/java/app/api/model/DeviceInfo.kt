package app.api.model

import app.launch.AppManager
import app.rpg.common.DeviceHelper
import app.util.text.codec.strings.StringDecoder
import app.util.json.JsonField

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

    init {
        packageName = AppManager.packageName
        androidId = DeviceHelper.androidId
        platform = StringDecoder.decode(byteArrayOf(), 120)
        sessionNumber = AppManager.getLsn()
        processId = AppManager.getProjectId()
        channel = AppManager.getChannel()
        appVersion = AppManager.getStoredValue2()
        imei = AppManager.getDeviceId()
        model = DeviceHelper.model
        brand = DeviceHelper.brand
        deviceId = DeviceHelper.androidId
    }
}
