/*
 * Declares suspend Retrofit POST calls for coin endpoints, each sending one string as the value
 * query parameter; oo00o00O_2 and oo0O0oo_2 are import aliases for POST and Query.
 */
package app.network

import app.network.model.ApiResult
import app.network.model.CoinsConfigItem
import app.network.model.CoinsHistoryItem
import app.network.model.CoinsPayload
import retrofit2.http.POST as oo00o00O_2
import retrofit2.http.Query as oo0O0oo_2

interface CoinsApi {
    @oo00o00O_2("coins/welfare/v5")
    suspend fun getWelfare(@oo0O0oo_2("value") value: String): ApiResult<CoinsPayload>

    @oo00o00O_2("coins/thirdparty/v5")
    suspend fun getThirdPartyCoins(@oo0O0oo_2("value") value: String): ApiResult<CoinsPayload>

    @oo00o00O_2("coins/Modify/v5")
    suspend fun modifyCoins(@oo0O0oo_2("value") req: String): ApiResult<CoinsPayload>

    /**
     * Returns CoinsHistoryItem bare, not wrapped in ApiResult like the other calls.
     */
    @oo00o00O_2("coins/History/v5")
    suspend fun getHistory(@oo0O0oo_2("value") value: String): CoinsHistoryItem

    @oo00o00O_2("coins/Query/v5")
    suspend fun queryCoins(@oo0O0oo_2("value") value: String): ApiResult<CoinsPayload>

    /**
     * The only call whose ApiResult carries a list of CoinsConfigItem instead of a CoinsPayload.
     */
    @oo00o00O_2("coins/Coinscfg/v5")
    suspend fun getCoinsConfig(@oo0O0oo_2("value") value: String): ApiResult<List<CoinsConfigItem>>
}
