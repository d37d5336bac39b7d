/*
 * Declares the coin endpoints as suspend Retrofit methods, each bound to a relative coins/.../v4
 * path resolved against ApiClient's base URL.
 */
package app.feature.main.module.coins.api

import app.reward.model.ApiResponse
import app.reward.model.ApiResponse2
import app.reward.model.ApiResponse3
import app.reward.model.ApiResponse4
import app.reward.model.RewardResponse
import app.reward.model.WithdrawResponse
import okhttp3.RequestBody
import oo0oOO00.o0oooo0.oo0O0oo_2
import oo0oOO00.o0oooo0.oooO0OOo_2
import retrofit2.http.Body

interface CoinsApi {

    /**
     * Like the other RequestBody methods, the caller builds the body and its content type, since
     * Retrofit sends a RequestBody through without conversion.
     */
    @oooO0OOo_2("coins/getCon/v4")
    suspend fun getConfig(@Body body: RequestBody): ApiResponse4<String>

    @oooO0OOo_2("coins/Coinscfg/v4")
    suspend fun getCoinsConfig(@Body body: RequestBody): RewardResponse

    @oooO0OOo_2("coins/History/v4")
    suspend fun getHistory(@Body body: RequestBody): WithdrawResponse

    @oooO0OOo_2("coins/getVideoW/v4")
    suspend fun getVideoWatch(@Body body: RequestBody): ApiResponse2

    /**
     * Takes a single string under the key value instead of a body, as getWelfare does.
     */
    @oooO0OOo_2("coins/dailyReward/v4")
    suspend fun dailyReward(@oo0O0oo_2("value") value: String): WithdrawResponse

    @oooO0OOo_2("coins/Deduct/v4")
    suspend fun deduct(@Body body: RequestBody): WithdrawResponse

    @oooO0OOo_2("coins/welfare/v4")
    suspend fun getWelfare(@oo0O0oo_2("value") value: String): ApiResponse

    @oooO0OOo_2("coins/Withdraw/v4")
    suspend fun withdraw(@Body body: RequestBody): ApiResponse3
}
