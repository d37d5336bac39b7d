/*
 * fetchConfig and fetchAds only decode the JSON last stored under their key, while fetchAdList,
 * fetchAdResult and fetchConfigResult ask the server with freshly signed common parameters.
 * saveConfig and saveAds store an answer as JSON and record the save time that getLastUpdate
 * returns. An empty store or a request that cannot be made gives an empty ApiResponse, never an
 * exception from the server path.
 */
package app.config.impl.data

import app.api.model.ApiResponse
import app.api.sign.AppApi
import app.api.sign.RequestSigner
import app.base.framework.core.common.provider.AppContextProvider
import app.config.model.ProxyApi
import app.fragment.router.PrefsStore
import app.proxy.config.ActionEvent
import app.proxy.config.AppConfig2
import app.task.model.ScheduleItem
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Remote config from the app server (AppApi), with the last good answers kept in PrefsStore:
 * AppConfigManager reads the kept answer first (fetchConfig, fetchAds) and the server second.
 * The server address is the setting `app.api.baseUrl` (a system property); without it nothing
 * is fetched and the kept answers are used.
 */
class AppConfigImpl : ProxyApi {
    private val gson = AppContextProvider.gson()

    /**
     * Built on first use and null when the property is unset; the lazy value is kept, so setting
     * the property later has no effect.
     */
    private val api: AppApi? by lazy {
        System.getProperty(BASE_URL_SETTING)?.let {
            Retrofit.Builder().baseUrl(it).addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(AppApi::class.java)
        }
    }

    private fun signedParams(): String = RequestSigner.signRequest(RequestSigner.buildCommonParams())

    /**
     * Runs the blocking execute on Dispatchers.IO. A missing service, any thrown exception or an
     * empty body gives null, and Retrofit also returns a null body for a non-2xx response.
     */
    private suspend fun <T> call(request: (AppApi) -> Call<ApiResponse<T>>): ApiResponse<T>? {
        val service = api ?: return null
        return withContext(Dispatchers.IO) {
            try {
                request(service).execute().body()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * An empty stored string, or JSON that Gson decodes to null, gives a new empty ApiResponse.
     */
    private fun <T> load(key: String, type: TypeToken<ApiResponse<T>>): ApiResponse<T> {
        val json = PrefsStore.getString2(key)
        if (json.isNotEmpty()) {
            gson.fromJson<ApiResponse<T>>(json, type.type)?.let { return it }
        }
        return ApiResponse()
    }

    private fun save(key: String, value: Any): Boolean {
        PrefsStore.save(key, gson.toJson(value))
        // Both save keys write this one timestamp, so getLastUpdate reports the latest save of
        // either the config or the ads.
        PrefsStore.save(KEY_LAST_UPDATE, System.currentTimeMillis())
        return true
    }

    /**
     * An anonymous TypeToken subclass keeps the full generic type ApiResponse<AppConfig2> for
     * Gson, which erasure would otherwise lose.
     */
    override suspend fun fetchConfig(): ApiResponse<AppConfig2>? =
        load(KEY_CONFIG, object : TypeToken<ApiResponse<AppConfig2>>() {})

    override suspend fun fetchAds(): ApiResponse<ActionEvent>? =
        load(KEY_ACTIVE, object : TypeToken<ApiResponse<ActionEvent>>() {})

    override suspend fun fetchAdList(): ApiResponse<List<ScheduleItem>> =
        call { it.getAppVersions(signedParams()) } ?: ApiResponse()

    override suspend fun fetchAdResult(): ApiResponse<ActionEvent> =
        call { it.queryActiveStatus(signedParams()) } ?: ApiResponse()

    override suspend fun fetchConfigResult(): ApiResponse<AppConfig2> =
        call { it.getAppConfig(signedParams()) } ?: ApiResponse()

    override suspend fun saveConfig(value: ApiResponse<AppConfig2>): Boolean = save(KEY_CONFIG, value)

    override suspend fun saveAds(value: ApiResponse<ActionEvent>): Boolean = save(KEY_ACTIVE, value)

    override fun getLastUpdate(): Long = PrefsStore.getLong2(KEY_LAST_UPDATE)

    companion object {
        const val BASE_URL_SETTING = "app.api.baseUrl"
        private const val KEY_CONFIG = "app_config"
        private const val KEY_ACTIVE = "app_active"
        private const val KEY_LAST_UPDATE = "app_config_time"
    }
}
