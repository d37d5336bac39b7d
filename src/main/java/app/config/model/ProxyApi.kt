/*
 * Declares suspending calls that fetch and save two wrapped payload kinds, a config object and an
 * event object, plus a schedule list fetch and a last-update timestamp.
 */
package app.config.model

import app.proxy.config.ActionEvent
import app.proxy.config.AppConfig2
import app.api.model.ApiResponse
import app.task.model.ScheduleItem

interface ProxyApi {
    suspend fun fetchConfig(): ApiResponse<AppConfig2>?

    suspend fun fetchAds(): ApiResponse<ActionEvent>?

    suspend fun fetchAdList(): ApiResponse<List<ScheduleItem>>

    /**
     * Unlike fetchAds and fetchConfig, the Result variants declare non-null responses.
     */
    suspend fun fetchAdResult(): ApiResponse<ActionEvent>

    suspend fun fetchConfigResult(): ApiResponse<AppConfig2>

    suspend fun saveConfig(value: ApiResponse<AppConfig2>): Boolean

    suspend fun saveAds(value: ApiResponse<ActionEvent>): Boolean

    fun getLastUpdate(): Long
}
