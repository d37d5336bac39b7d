/*
 * Calls the coin bank endpoints of the app server through a Retrofit interface. Every method there
 * is a suspending POST with query parameters and a Gson-parsed body. The interface is built once,
 * on the first call, from a system property. Each public method asks service() for it and forwards
 * its arguments unchanged, so any network, HTTP or parsing failure comes back as an exception from
 * that suspend call.
 */
package app.service.session.api

import app.api.model.ApiResponse
import app.core.common.data.base.response.bank.BalanceResponse
import app.feature.main.module.coins.api.model.LimitConfig
import app.feature.main.module.coins.api.model.NoticeResponse
import app.reward.model.RewardInfo
import app.reward.model.RewardResponse
import app.reward.model.WithdrawResponse
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The coin bank's client of the app server. The server address is the setting `app.api.baseUrl`
 * (a system property); without it every request fails with an IOException.
 */
class SessionClient {

    private interface Api {
        @POST("coin/v1/session")
        suspend fun requestSession(
            @Query("scheme") scheme: String,
            @Query("diff") diff: String,
            @Query("extra") extra: String,
            @Query("timestamp") timestamp: String
        ): BalanceResponse

        /**
         * Called by the four-argument requestToken, whose parameters become the query keys type,
         * name, msgId and token.
         */
        @POST("coin/v1/reward")
        suspend fun requestReward(
            @Query("type") type: String,
            @Query("name") name: String,
            @Query("msgId") msgId: String,
            @Query("token") token: String
        ): BalanceResponse

        /**
         * Reached through the two-argument requestToken overload.
         */
        @POST("coin/v1/exchange")
        suspend fun requestExchange(@Query("msgId") msgId: String, @Query("token") token: String): WithdrawResponse

        @POST("coin/v1/time")
        suspend fun fetchServerTime(): ApiResponse<String>

        @POST("coin/v1/report")
        suspend fun sendReport(@Query("msgId") msgId: String): RewardResponse

        @POST("coin/v1/notice")
        suspend fun fetchDeviceState(): NoticeResponse

        @POST("coin/v1/account")
        suspend fun fetchConfig(): WithdrawResponse

        @POST("coin/v1/balance")
        suspend fun fetchBalance(): ApiResponse<RewardInfo>

        @POST("coin/v1/limits")
        suspend fun fetchLimits(): ApiResponse<LimitConfig>

        /**
         * Both values travel as query strings, the coin amount included.
         */
        @POST("coin/v1/withdraw")
        suspend fun withdraw(@Query("coin") coin: String, @Query("code") code: String): WithdrawResponse

        @POST("coin/v1/withdraw/watch")
        suspend fun withdrawWatchReward(@Query("code") code: String): RewardResponse

        @POST("coin/v1/withdraw/step")
        suspend fun withdrawStep(@Query("step") step: String): WithdrawResponse
    }

    /**
     * Lazy caches its first result even when that result is null, so a property set after the
     * first call is never picked up. Retrofit also rejects a base URL that does not end in a
     * slash, and that exception escapes from the call that first touches api.
     */
    private val api: Api? by lazy {
        System.getProperty(BASE_URL_SETTING)?.let {
            Retrofit.Builder().baseUrl(it).addConverterFactory(GsonConverterFactory.create())
                .build().create(Api::class.java)
        }
    }

    /**
     * Turns a missing address into an IOException, the same type a network failure raises, so
     * callers can handle both in one catch.
     */
    private fun service(): Api = api ?: throw IOException("$BASE_URL_SETTING is not set")

    /** Books a reward of [type] that the server times by session (news, video pages). */
    suspend fun requestSession(scheme: String, diff: String, extra: String, timestamp: String): BalanceResponse =
        service().requestSession(scheme, diff, extra, timestamp)

    /** Books a reward of [type]; [token] is the server time fetched before, [msgId] the request's id. */
    suspend fun requestToken(type: String, name: String, msgId: String, token: String): BalanceResponse =
        service().requestReward(type, name, msgId, token)

    /** Exchanges coins ([msgId] names the product) and answers the account after it. */
    suspend fun requestToken(msgId: String, token: String): WithdrawResponse = service().requestExchange(msgId, token)

    /**
     * Answers the server's clock as a String inside ApiResponse; nothing here parses it.
     */
    suspend fun fetchServerTime(): ApiResponse<String> = service().fetchServerTime()

    /** Reports a watched video ([msgId]) and answers the records of rewards. */
    suspend fun sendReport(msgId: String): RewardResponse = service().sendReport(msgId)

    suspend fun fetchDeviceState(): NoticeResponse = service().fetchDeviceState()

    /** The user's account: coin total, today's coins and the withdraw history. */
    suspend fun fetchConfig(): WithdrawResponse = service().fetchConfig()

    /** The user's coins, today's coins, cash, and each kind of reward's balance (how often it was taken today). */
    suspend fun fetchBalance(): ApiResponse<RewardInfo> = service().fetchBalance()

    /** The daily limits of each kind of reward. */
    suspend fun fetchLimits(): ApiResponse<LimitConfig> = service().fetchLimits()

    /** Withdraws the product worth [coin] coins to the WeChat account [code]; answers the account after it. */
    suspend fun withdraw(coin: String, code: String): WithdrawResponse = service().withdraw(coin, code)

    /** Pays the watched-videos reward to the WeChat account [code]. */
    suspend fun withdrawWatchReward(code: String): RewardResponse = service().withdrawWatchReward(code)

    /** Takes a step ("step1", "step2") of the limited-welfare withdrawal. */
    suspend fun withdrawStep(step: String): WithdrawResponse = service().withdrawStep(step)

    /**
     * Key of the system property read by the lazy api. It must hold an absolute URL.
     */
    companion object {
        const val BASE_URL_SETTING = "app.api.baseUrl"
    }
}
