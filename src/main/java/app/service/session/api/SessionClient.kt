package app.service.session.api

import app.http.HttpClient
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's coin-session calls: the award that a page's red-packet timer earns and the
 * coin config. The server is the one at the setting app.api.baseUrl (a system property); without
 * it each call fails with an IOException.
 */
class SessionClient {
    private val api: SessionApi by lazy {
        val baseUrl = System.getProperty("app.api.baseUrl") ?: throw IOException("no app server (app.api.baseUrl)")
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClient().client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SessionApi::class.java)
    }

    /** Claims [diff] coins of the gold type [scheme]; the answer carries the new totals. */
    suspend fun requestSession(scheme: String, diff: String, extra: String, timestamp: String): SessionResponse =
        api.requestSession(scheme, diff, extra, timestamp)

    /** The coin config: the total and today's amount. */
    suspend fun fetchConfig(): SessionResponse = api.fetchConfig()

    private interface SessionApi {
        @POST("coin/v1/session")
        suspend fun requestSession(
            @Query("scheme") scheme: String,
            @Query("diff") diff: String,
            @Query("extra") extra: String,
            @Query("timestamp") timestamp: String
        ): SessionResponse

        @POST("coin/v1/config")
        suspend fun fetchConfig(): SessionResponse
    }
}
