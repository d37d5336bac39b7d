/*
 * Builds one Retrofit instance for the coins server on first use and creates the CoinsApi
 * interface from it. The single ApiClient lives in the companion object.
 */
package app.network.client

import app.network.CoinsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The coins server's client. The server address is the setting `app.api.baseUrl` (a system
 * property, ending with a slash); without it no request can be made.
 */
class ApiClient private constructor() {

    /**
     * Built lazily, so a missing base-URL property throws IllegalStateException on the first
     * createCoinsApi call, not at construction. Connect and read each time out after 10 seconds.
     */
    private val retrofit: Retrofit by lazy {
        val baseUrl = System.getProperty(BASE_URL_SETTING)
            ?: throw IllegalStateException("$BASE_URL_SETTING is not set")
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun createCoinsApi(): CoinsApi = retrofit.create(CoinsApi::class.java)

    companion object {
        const val BASE_URL_SETTING = "app.api.baseUrl"

        private val client by lazy { ApiClient() }

        fun getInstance(): ApiClient = client
    }
}
