package app.api.model

import app.launch.AppManager
import app.redpack.service.RedPackService
import app.json.mapping.annotations.ConfigKey

class PaymentRequest(
    type: String,
    userType: String,
    amount: String
) : BaseRequest() {

    @ConfigKey("type")
    private var type: String = type

    @ConfigKey("userType")
    private var userType: String = userType

    @ConfigKey("amount")
    private var amount: String = amount

    @ConfigKey("userid")
    private var userId: String = RedPackService.createApi()?.getUserId() ?: ""

    @ConfigKey("apiToken")
    private var apiToken: String = RedPackService.createApi()?.getApiToken() ?: ""

    @ConfigKey("pid")
    private var pid: String = AppManager.getProjectId()

    @ConfigKey("channel")
    private var channel: String = AppManager.getChannel()

    @ConfigKey("packageName")
    private var packageName: String = AppManager.getPackageName()

    @ConfigKey("imei")
    private var imei: String = AppManager.getDeviceId()

    fun getType(): String = type
}
