/*
 * Declares the video-money server's POST endpoints for Retrofit. Every call is a suspend function
 * that takes one string field named data.
 */
package app.video.money

import app.api.model.ApiResponse
import app.config.model2.ConfigInfoResult
import app.config.model2.WithdrawHistory
import app.config.model2.WithdrawalInfoResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The video-money server: each call sends its parameters as one encrypted JSON form field, `data`. */
interface VideoMoneyApi {
    /**
     * Paths have no leading "/", so they resolve under the base URL's path rather than from the
     * host root. A reply outside the 2xx range makes these suspend calls throw HttpException.
     */
    @FormUrlEncoded
    @POST("video/money/updateVideoCount")
    suspend fun updateVideoCount(@Field("data") data: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("video/money/getNewUserRedPacket")
    suspend fun getNewUserRedPacket(@Field("data") data: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("video/money/updateUserInfo")
    suspend fun updateUserInfo(@Field("data") data: String): ApiResponse<ConfigInfoResult>

    /**
     * List entries may be null, so callers must check each one.
     */
    @FormUrlEncoded
    @POST("video/money/getCashHistory")
    suspend fun getCashHistory(@Field("data") data: String): ApiResponse<List<WithdrawHistory?>>

    @FormUrlEncoded
    @POST("video/money/getProductConfigInfo")
    suspend fun getProductConfigInfo(@Field("data") data: String): ApiResponse<ConfigInfoResult>

    @FormUrlEncoded
    @POST("video/money/getProductWithdrawalInfo")
    suspend fun getProductWithdrawalInfo(@Field("data") data: String): ApiResponse<WithdrawalInfoResult>
}
