/*
 * Sends user and coin requests to a remote service and turns each reply into a result or null.
 * Each call builds a request object, fills the shared app and device fields through
 * applyCommonParams, serializes it with Gson, encrypts the JSON string with encodeAES, and passes
 * it to a coins API method. A reply code of 200 counts as success. Otherwise, or when an exception
 * is thrown, the call shows a toast and yields null, except reqWithdraw03, which behaves
 * differently. Calls that change the user's coins also save the returned payload into
 * PopupScenesPreFragment.cache.
 */
package app.http.repository

import android.os.Build
import app.base.framework.core.common.provider.AppContextProvider
import app.core.util.common.helper.ToastUtils
import app.crypto.encodeAES
import app.launch.AppManager
import app.network.client.ApiClient
import app.network.model.ApiResult
import app.network.model.CoinsConfigItem
import app.network.model.CoinsHistoryItem
import app.network.model.CoinsPayload
import app.network.request.CommonRequest
import app.network.request.ReqWithdraw03Request
import app.network.request.ReqWithdraw5Request
import app.network.request.UpdateUserInfoRequest
import com.dn.cxs.common.http.repository.UserInfoType
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RunRepository {

    companion object {
        /**
         * Shared through the companion object, so a value set here is appended to the Lsn of every
         * request built afterwards by any instance. While it is empty, the Lsn is sent unchanged.
         */
        var subtitle: String = ""
    }

    /**
     * Only reads the payload; unlike the modifying calls, it writes nothing to the cache.
     */
    suspend fun requestUserConfig(): CoinsPayload? {
        try {
            val reqData = applyCommonParams(CommonRequest())
            val json = getGson().toJson(reqData)
            val coinsApi = ApiClient.getInstance().createCoinsApi()
            val respData = coinsApi.queryCoins(json.encodeAES())
            if (respData.code == 200) {
                return respData.data
            } else {
                toast(respData.msg ?: "网络请求失败")
                return null
            }
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    suspend fun updateUserInfo(
        type: UserInfoType,
        amount: String = "",
        pack: String = ""
    ): CoinsPayload? {
        try {
            val reqData = applyCommonParams(UpdateUserInfoRequest())
            // The type's values are always sent, while amount and pack are set only for AMOUNT and
            // PACK. For other types the defaults for those parameters are never used.
            reqData.setValues(type.values)
            when (type) {
                UserInfoType.AMOUNT -> reqData.setAmount(amount)
                UserInfoType.PACK -> reqData.setPack(pack)
                else -> {}
            }
            val json = getGson().toJson(reqData)
            val coinsApi = ApiClient.getInstance().createCoinsApi()
            val respData = coinsApi.modifyCoins(json.encodeAES())
            if (respData.code == 200) {
                // The cache receives the same payload that is returned, so it stays in step with
                // the server's latest reply.
                PopupScenesPreFragment.cache.save(respData.data)
                return respData.data
            } else {
                toast(respData.msg ?: "网络请求失败")
                return null
            }
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    suspend fun reqWithdraw5(amount: String): CoinsPayload? {
        try {
            val reqData = applyCommonParams(ReqWithdraw5Request())
            reqData.setAmount(amount)
            val json = getGson().toJson(reqData)
            val coinsApi = ApiClient.getInstance().createCoinsApi()
            val respData = coinsApi.getWelfare(json.encodeAES())
            if (respData.code == 200) {
                PopupScenesPreFragment.cache.save(respData.data)
                return respData.data
            } else {
                toast(respData.msg ?: "网络请求失败")
                return null
            }
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    /**
     * Returns the whole ApiResult on both success and failure, so the caller reads code and msg
     * itself, and no toast is shown. A null result here means only that an exception was thrown.
     */
    suspend fun reqWithdraw03(amount: String): ApiResult<CoinsPayload>? {
        try {
            val reqData = applyCommonParams(ReqWithdraw03Request())
            reqData.setPackageName(AppManager.packageName)
            reqData.setAmount(amount)
            reqData.setBrand(Build.BRAND)
            reqData.setStoredValue2(AppManager.getStoredValue2())
            val json = getGson().toJson(reqData)
            val coinsApi = ApiClient.getInstance().createCoinsApi()
            val respData = coinsApi.getThirdPartyCoins(json.encodeAES())
            // Only a 200 reply updates the cache; both branches return the same response object.
            if (respData.code == 200) {
                PopupScenesPreFragment.cache.save(respData.data)
                return respData
            } else {
                return respData
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns the list of config items without touching the cache.
     */
    suspend fun getWithdrawList(): List<CoinsConfigItem>? {
        try {
            val reqData = applyCommonParams(CommonRequest())
            val json = getGson().toJson(reqData)
            val coinsApi = ApiClient.getInstance().createCoinsApi()
            val respData = coinsApi.getCoinsConfig(json.encodeAES())
            if (respData.code == 200) {
                return respData.data
            } else {
                toast(respData.msg ?: "网络请求失败")
                return null
            }
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    suspend fun getWithdrawHistory(): CoinsHistoryItem? {
        try {
            val reqData = applyCommonParams(CommonRequest())
            val json = getGson().toJson(reqData)
            val coinsApi = ApiClient.getInstance().createCoinsApi()
            val respData = coinsApi.getHistory(json.encodeAES())
            if (respData.code == 200) {
                // Returns the response object itself rather than a data field, because this
                // endpoint's reply type CoinsHistoryItem carries code and msg directly.
                return respData
            } else {
                toast(respData.msg ?: "网络请求失败")
                return null
            }
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    /**
     * Generic so callers get back their concrete request subclass and can call its own setters
     * afterwards. The timestamp is taken fresh on each call as milliseconds since the epoch,
     * written as a decimal string.
     */
    fun <T : CommonRequest> applyCommonParams(req: T): T {
        req.setAppId(AppManager.appId)
        req.setLsn(AppManager.getLsn() + subtitle)
        req.setProjectId(AppManager.projectId)
        req.setDeviceId(AppManager.deviceId)
        req.setChannel(AppManager.channel)
        req.setTimestamp(System.currentTimeMillis().toString())
        return req
    }

    // Shows the message on the main thread
    fun toast(message: String) {
        // GlobalScope lets the toast be raised from whatever dispatcher the suspend call runs on.
        // It is tied to no lifecycle and may appear after the caller has already received null.
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showNullableToast(message)
        }
    }

    /**
     * Reuses the Gson instance held by AppContextProvider instead of creating one per request.
     */
    fun getGson(): com.google.gson.Gson {
        return AppContextProvider.gson()
    }

}
