/*
 * Loads two kinds of remote data, a configuration response and an action-event response, and keeps
 * the latest of each for observers. Each request method tries a live fetch unless told to use the
 * cache only, then falls back to a second source. When that fallback succeeds, it stores a time in
 * PrefsStore and saves the response through the service. The result is published on the main
 * dispatcher into an ObservableValue that also serves as its read-only LiveData view, and one
 * lazily built instance is reached through the companion object.
 */
package app.config.model

import androidx.lifecycle.LiveData
import app.common.util.logging.ext.log
import app.fragment.router.PrefsStore
import app.proxy.config.ActionEvent
import app.proxy.config.AppConfig2
import app.config.impl.data.AppConfigImpl
import app.api.model.ApiResponse
import app.config.core.proxy.log.LogModule
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import viewType.state.ObservableValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigManager {
    /**
     * The service is built on first use, so creating the manager does no work until a request runs
     * or lastUpdateTime is read.
     */
    private val serviceLazy = lazy { AppConfigImpl() }
    private val requestService: ProxyApi get() = serviceLazy.value

    /**
     * Observers see this only through the LiveData type, so only this class publishes new values.
     */
    private val configSource = ObservableValue<ApiResponse<AppConfig2>?>()
    val configLiveData: LiveData<ApiResponse<AppConfig2>?> = configSource
    private val autoConfigSource = ObservableValue<ApiResponse<ActionEvent>?>()
    val autoConfigLiveData: LiveData<ApiResponse<ActionEvent>?> = autoConfigSource

    val configValue: ApiResponse<AppConfig2>? get() = configSource.current()
    fun getAutoConfig(): ApiResponse<ActionEvent>? = autoConfigSource.current()
    fun getCurrentConfig(): ActionEvent? = getAutoConfig()?.data

    val lastUpdateTime: Long get() = requestService.getLastUpdate()

    /**
     * With cachedOnly true the live fetch is skipped and only the second source is read. With
     * false, a null or failed live result also drops to the second source.
     */
    suspend fun requestConfig(cachedOnly: Boolean): Boolean {
        LogModule.CONFIG.log(ByteStringDecoder.decode(byteArrayOf(), 156), ByteStringDecoder.decode(byteArrayOf(), 10) + cachedOnly)
        var response: ApiResponse<AppConfig2>? = null
        var loaded = false

        if (!cachedOnly) {
            response = requestService.fetchConfig()
            LogModule.CONFIG.log(ByteTextDecoder.decode(byteArrayOf(), 1), ByteStringDecoder.decode(byteArrayOf(), 164) + response)
            loaded = response?.isSuccess() == true
        }

        // Falls back to the second source when the first one gave no successful response
        if (!loaded) {
            response = requestService.fetchConfigResult()
            if (response.isSuccess()) {
                // The time is stored before the save, and only when the fallback response
                // succeeds, not when the live fetch succeeds.
                PrefsStore.save(ByteStringDecoder.decode(byteArrayOf(), 40), System.currentTimeMillis())
                val saved = requestService.saveConfig(response)
                LogModule.CONFIG.log(ByteTextDecoder.decode(byteArrayOf(), 106), ByteTextDecoder.decode(byteArrayOf(), 19) + saved)
            }
        }

        // Publish when nothing is held yet or the new response succeeded
        if (configValue == null || response?.isSuccess() == true) {
            // If nothing is held yet and the fallback fails, the failed response is still
            // published, so observers get a value. Once a value is held, a later failure leaves it
            // in place. The publish runs on the main dispatcher, and this call resumes only after
            // it has happened.
            withContext(Dispatchers.Main) { configSource.publish(response) }
        }
        LogModule.CONFIG.log(ByteStringDecoder.decode(byteArrayOf(), 19), ByteStringDecoder.decode(byteArrayOf(), 173) + response)
        return response != null
    }

    /**
     * Gives true only when the list call succeeds and returns at least one item. Each item's
     * dispatch is called in list order. A successful response with null or empty data gives false.
     */
    suspend fun requestAppVersions(): Boolean {
        val TAG = ByteTextDecoder.decode(byteArrayOf(), 182)
        LogModule.CONFIG.log(TAG, ByteStringDecoder.decode(byteArrayOf(), 67))
        val resp = requestService.fetchAdList()
        LogModule.CONFIG.log(ByteStringDecoder.decode(byteArrayOf(), 211), ByteStringDecoder.decode(byteArrayOf(), 127) + resp)
        val success = if (!resp.isSuccess()) {
            LogModule.CONFIG.log(ByteTextDecoder.decode(byteArrayOf(), 133), ByteTextDecoder.decode(byteArrayOf(), 60))
            false
        } else {
            val schedules = resp.data
            if (!schedules.isNullOrEmpty()) { schedules.forEach { it.dispatch() }; true } else false
        }
        LogModule.CONFIG.log(ByteTextDecoder.decode(byteArrayOf(), 81), ByteStringDecoder.decode(byteArrayOf(), 129) + success)
        return success
    }

    /**
     * Uses the same live-then-fallback order and the same publish rule as requestConfig, but with
     * the ad calls and saveAds.
     */
    suspend fun requestAutoConfig(cachedOnly: Boolean): Boolean {
        LogModule.CONFIG.log(ByteStringDecoder.decode(byteArrayOf(), 184), ByteTextDecoder.decode(byteArrayOf(), 128) + cachedOnly)
        var response: ApiResponse<ActionEvent>? = null
        var loaded = false

        if (!cachedOnly) {
            response = requestService.fetchAds()
            LogModule.CONFIG.log(ByteStringDecoder.decode(byteArrayOf(), 22), ByteStringDecoder.decode(byteArrayOf(), 6) + response?.code)
            loaded = response?.isSuccess() == true
        }

        // Falls back to the second source when the first one gave no successful response
        if (!loaded) {
            response = requestService.fetchAdResult()
            if (response.isSuccess()) {
                PrefsStore.save(ByteTextDecoder.decode(byteArrayOf(), 119), System.currentTimeMillis())
                val saved = requestService.saveAds(response)
                LogModule.CONFIG.log(ByteTextDecoder.decode(byteArrayOf(), 16), ByteStringDecoder.decode(byteArrayOf(), 101) + saved)
            }
        }

        // Publish when nothing is held yet or the new response succeeded
        if (getAutoConfig() == null || response?.isSuccess() == true) {
            withContext(Dispatchers.Main) { autoConfigSource.publish(response) }
        }
        LogModule.CONFIG.log(ByteStringDecoder.decode(byteArrayOf(), 188), ByteStringDecoder.decode(byteArrayOf(), 83) + response)
        return response != null
    }

    companion object {
        /**
         * The default synchronized lazy builds one instance on the first read of shared or
         * getInstance, even if several threads read it at once.
         */
        private val instanceLazy = lazy { AppConfigManager() }
        val shared: AppConfigManager get() = instanceLazy.value

        init {
            ByteStringDecoder.decode(byteArrayOf(), 150)
        }

        fun getInstance(): AppConfigManager = shared
    }
}
