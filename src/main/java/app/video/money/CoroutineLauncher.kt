/*
 * Builds the Retrofit client for the video-money API and reuses it while the configured address
 * stays the same. service() reads the address from a system property, then returns the cached
 * Service or builds a new one.
 */
package app.video.money

import app.base.framework.core.common.provider.AppContextProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The video-money API client. The server address is the setting [BASE_URL_SETTING] (a system
 * property); without it there is no server and every call fails (its caller reports the failure).
 */
object CoroutineLauncher {
    const val BASE_URL_SETTING = "app.video.baseUrl"

    /**
     * Each Service owns its own OkHttp client, with 10-second connect and read timeouts, and the
     * Gson instance from AppContextProvider.
     */
    class Service(val baseUrl: String) {
        /**
         * Retrofit rejects a base URL whose path does not end in "/", so the property must be
         * written that way.
         */
        val api: VideoMoneyApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(AppContextProvider.gson()))
            .build()
            .create(VideoMoneyApi::class.java)
    }

    @Volatile
    private var current: Service? = null

    /** The client for the server the setting names now. */
    @Synchronized
    fun service(): Service {
        // Read on every call, so changing the property switches servers at the next call. An unset
        // property throws IllegalStateException.
        val baseUrl = System.getProperty(BASE_URL_SETTING)
            ?: throw IllegalStateException("$BASE_URL_SETTING is not set")
        // Reuses the cached client only for an equal address; otherwise a new client replaces it.
        // @Synchronized keeps two threads from each building one.
        return current?.takeIf { it.baseUrl == baseUrl } ?: Service(baseUrl).also { current = it }
    }
}
