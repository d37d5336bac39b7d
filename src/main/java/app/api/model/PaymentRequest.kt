/*
 * Payment request body: the caller gives the type, user type and amount. The user id and API token
 * come from the red-pack service and the app identifiers from AppManager, all added to the shared
 * BaseRequest fields.
 */
package app.api.model

import app.launch.AppManager
import app.redpack.service.RedPackService
import com.google.gson.annotations.SerializedName as ConfigKey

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

    /**
     * Both this field and apiToken fall back to an empty string when getService returns null, so
     * neither is ever null.
     */
    @ConfigKey("userid")
    private var userId: String = RedPackService.getService()?.userId ?: ""

    @ConfigKey("apiToken")
    private var apiToken: String = RedPackService.getService()?.apiToken ?: ""

    @ConfigKey("pid")
    private var pid: String = AppManager.projectId

    @ConfigKey("channel")
    private var channel: String = AppManager.channel

    @ConfigKey("packageName")
    private var packageName: String = AppManager.packageName

    @ConfigKey("imei")
    private var imei: String = AppManager.deviceId

    fun getType(): String = type
}
