/*
 * Lazily builds and caches one RedPackApi implementation through Retrofit. Its base URL comes from
 * the app.api.baseUrl system property, or from the TextDecoder result when that property is unset.
 * The OkHttp client gets an interceptor that logs the request URL, then the response headers,
 * body, status code and message. The interceptor returns the response unchanged. Gson converts the
 * JSON payloads, and the RxJava adapter supplies the Observable-returning call.
 */
package app.redpack.api

import app.http.HttpClient
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as o0oOoo00_2
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit as oo0O0oo_2

object RedPackClient {
    init {
        StringDecoder.decode(byteArrayOf(), 225)
    }

    private val baseUrl = System.getProperty("app.api.baseUrl") ?: TextDecoder.decode(byteArrayOf(), 98)

    /**
     * The builder runs on the first getApi call, and later calls reuse that instance. Kotlin's
     * default lazy is synchronized, so concurrent first callers also get the same instance.
     */
    private val apiLazy: Lazy<RedPackApi> = lazy {
        val client = HttpClient().client.newBuilder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    LogManager.debug(TextDecoder.decode(byteArrayOf(), 57) + request.url.toUrl())
                    val response = chain.proceed(request)
                    LogManager.debug(StringDecoder.decode(byteArrayOf(), 74) + response.headers)
                    LogManager.debug(TextDecoder.decode(byteArrayOf(), 125) + response.body)
                    LogManager.debug(TextDecoder.decode(byteArrayOf(), 9) + response.code)
                    LogManager.debug(StringDecoder.decode(byteArrayOf(), 123) + response.message)
                    return response
                }
            }).build()
        val retrofitBuilder = oo0O0oo_2.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        // createWithScheduler makes each returned Observable subscribe on the io scheduler by
        // default. As a result, sendMessage does not run the HTTP call on the subscribing thread.
        retrofitBuilder.addCallAdapterFactory(o0oOoo00_2.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
        retrofitBuilder.client(client)
        retrofitBuilder.build().create(RedPackApi::class.java)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 159)
    }

    fun getApi(): RedPackApi {
        return apiLazy.value
    }
}
