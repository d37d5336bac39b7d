/*
 * Wraps the app's account and reward endpoints. Each method builds a request object and stamps it
 * with app, device, channel and timestamp fields through fillCommonFields. It then serializes the
 * object with Gson, passes the JSON through AdSlot2.encrypt and calls the matching endpoint on
 * CoroutineLauncher.service().api. A code of 200 yields the payload; any other code shows the
 * server message, or a fixed fallback text, as a toast and yields null. Thrown exceptions also
 * become null, except in getNewUserRedPacket, which reports both outcomes as NetResult values on
 * an IO-dispatched Flow.
 */
package app.video.money

import app.base.framework.core.common.provider.AppContextProvider as AppHolder
import app.network.result.CacheValue as NetResult
import app.core.util.common.helper.ToastUtils
import app.launch.AppManager
import app.video.config.ProductConfig
import app.logging3.VideoMoneyLog
import app.config.model2.ConfigInfoResult
import app.config.model2.WithdrawHistory
import app.config.model2.WithdrawalInfoResult
import app.auth.params.AuthParams
import app.auth.params.CommonParams
import app.auth.params.PackParams
import app.video.user.RemoteUserInfo
import com.google.gson.Gson
import com.lc.UserHandleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MineRepository {
    /**
     * Lazily returns the ProductConfig object; only updateUserInfo writes into it.
     */
    val productConfig by lazy {
        ProductConfig
    }

    /**
     * Fetched from AppHolder on every access rather than held in a field.
     */
    private val gson: Gson
        get() = AppHolder.instance().gson()

    suspend fun updateVideoCount(): String? = try {
        val json = gson.toJson(
            fillCommonFields(CommonParams())
        )
        val response = CoroutineLauncher.service().api.updateVideoCount(
            AdSlot2.encrypt(json)
        )
        VideoMoneyLog.getLogger().info("更新视频观看次数 $response")
        // On success the response message itself is the result, not the data payload.
        if (response.code == 200) response.msg else {
            ToastUtils.showNullableToast(response.msg ?: "网络请求失败")
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Mutates and returns the same instance, keeping its concrete type T so subclasses such as
     * AuthParams and PackParams are serialized with their extra fields. The timestamp is the
     * current epoch milliseconds as a decimal string.
     */
    private fun <T : CommonParams> fillCommonFields(params: T): T {
        params.run {
            appId = AppManager.appId
            lsn = AppManager.getLsn()
            prjId = AppManager.projectId
            imei = AppManager.deviceId
            cha = AppManager.channel
            timestamp = System.currentTimeMillis().toString()
        }
        return params
    }

    /**
     * 获取新用户获取红包状态
     */
    suspend fun getNewUserRedPacket(
        adCode: String,
        playPoint: String
    ): Flow<NetResult<Any>> = flow {
        val params = fillCommonFields(AuthParams(adCode, playPoint))
        val json = gson.toJson(params)
        val response = CoroutineLauncher.service().api.getNewUserRedPacket(
            AdSlot2.encrypt(json)
        )
        // A missing payload is emitted as Unit, so a successful DataResult never carries null.
        if (response.code == 200) emit(NetResult.DataResult(response.data ?: Unit)) else emit(
            NetResult.ErrorResult(response.msg ?: "网络请求失败")
        )
    }.catch {
        // Any upstream exception, from encrypt or the network call, becomes this generic
        // ErrorResult, and the flow then completes without rethrowing.
        emit(NetResult.ErrorResult("网络请求失败"))
    }.flowOn(Dispatchers.IO)

    /**
     * 用户刷新数量
     */
    suspend fun updateUserInfo(
        type: UserHandleType,
        amount: String?,
        packId: String?,
    ): ConfigInfoResult? = try {
        val params = fillCommonFields(PackParams())
        // Uses the enum constant name in lowercase, for example PACK is sent as "pack".
        params.handleType = type.name.lowercase()
        VideoMoneyLog.getLogger().info("request.handleType = ${params.handleType}")
        // Only PACK and AMOUNT add a field, with null sent as an empty string; other types send
        // just handleType.
        when (type) {
            UserHandleType.PACK -> params.packId = packId ?: ""
            UserHandleType.AMOUNT -> params.amount = amount ?: ""
            else -> {}
        }
        val json = gson.toJson(params)
        val response = CoroutineLauncher.service().api.updateUserInfo(
            AdSlot2.encrypt(json)
        )
        if (response.code == 200) {
            // A null or differently typed payload makes this cast throw, so the catch returns null
            // and ProductConfig keeps its old user info.
            val info = response.data as ConfigInfoResult
            productConfig.setUserInfo(RemoteUserInfo(info.video, info.amount))
            info
        } else {
            ToastUtils.showNullableToast(
                response.msg ?: "网络请求失败"
            )
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * 获取提现历史记录
     */
    suspend fun getCashHistory(): List<WithdrawHistory?>? = try {
        val json = gson.toJson(
            fillCommonFields(CommonParams())
        )
        val response = CoroutineLauncher.service().api.getCashHistory(
            AdSlot2.encrypt(json)
        )
        if (response.code == 200) {
            // The cast is nullable, so a null payload with code 200 returns null without a toast.
            response.data as List<WithdrawHistory?>?
        } else {
            ToastUtils.showNullableToast(
                response.msg ?: "网络请求失败"
            )
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * 获取产品配置数据
     */
    suspend fun getProductConfigInfo(): ConfigInfoResult? = try {
        val json = gson.toJson(
            fillCommonFields(CommonParams())
        )
        val response = CoroutineLauncher.service().api.getProductConfigInfo(
            AdSlot2.encrypt(json)
        )
        if (response.code == 200) {
            // Unlike getCashHistory, a null payload here throws on the cast and is turned into
            // null by the catch, with no toast.
            response.data as ConfigInfoResult
        } else {
            ToastUtils.showNullableToast(
                response.msg ?: "网络请求失败"
            )
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * 获取产品提现数据
     */
    suspend fun getProductWithdrawalInfo(): WithdrawalInfoResult? =
        try {
            val json = gson.toJson(
                fillCommonFields(CommonParams())
            )
            val response = CoroutineLauncher.service().api.getProductWithdrawalInfo(
                AdSlot2.encrypt(json)
            )
            if (response.code == 200) {
                // Same rule as above: a null payload ends in the catch and returns null silently.
                response.data as WithdrawalInfoResult
            } else {
                ToastUtils.showNullableToast(
                    response.msg ?: "网络请求失败"
                )
                null
            }
        } catch (e: Exception) {
            null
        }
}
