/*
 * Reads and writes string values on the server by key over POST requests and hands the answers to
 * callers as Rx singles through the public Service; the Retrofit client is built once, on first
 * use.
 */
package core.support.kit.base.data.remote

import app.api.model.ApiResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's values kept on the app server under a key (the WeChat profile, as JSON). The server
 * address is the setting `app.api.baseUrl` (a system property); without it each request fails.
 */
object RemoteStore {

    interface Service {
        /** The value kept under [key], or an empty string. */
        fun fetch(key: String): Single<String>

        /** Keeps [value] under [key]; answers true when the server took it. */
        fun save(key: String, value: String): Single<Boolean>
    }

    private interface Api {
        @POST("kv/v1/get")
        fun get(@Query("key") key: String): Single<ApiResponse<String>>

        @POST("kv/v1/set")
        fun set(@Query("key") key: String, @Query("value") value: String): Single<ApiResponse<String>>
    }

    /**
     * Built on first access and cached by lazy, null included: if the property is unset at that
     * moment, every later call fails even after it is set.
     */
    private val api: Api? by lazy {
        System.getProperty("app.api.baseUrl")?.let {
            Retrofit.Builder().baseUrl(it)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(Api::class.java)
        }
    }

    private val service = object : Service {
        override fun fetch(key: String): Single<String> {
            // Without a client the Single fails with IOException instead of throwing on the
            // caller's thread.
            val api = api ?: return Single.error(IOException("app.api.baseUrl is not set"))
            // A non-ok response becomes an IOException carrying the server's message; an ok
            // response with null data yields an empty string.
            return api.get(key).map { if (it.isOk()) it.data ?: "" else throw IOException(it.message) }
        }

        override fun save(key: String, value: String): Single<Boolean> {
            val api = api ?: return Single.error(IOException("app.api.baseUrl is not set"))
            // Unlike fetch, a non-ok response comes back as false rather than as an error;
            // transport failures still arrive as errors.
            return api.set(key, value).map { it.isOk() }
        }
    }

    fun service(): Service = service
}
