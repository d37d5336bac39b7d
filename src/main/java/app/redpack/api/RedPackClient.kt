package app.redpack.api

import app.base.net.HttpClientFactory
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import oO0oooO0.oOooooo0.oOooooo0.oOooooo0.o0oOoo00_2
import okhttp3.Interceptor
import okhttp3.Response
import oo0oOO00.oo0O0oo_2

object RedPackClient {
    init {
        StringDecoder.decode(byteArrayOf(), 225)
    }

    private val baseUrl = TextDecoder.decode(byteArrayOf(), 98)

    private val apiLazy: Lazy<RedPackApi> = lazy {
        val client = HttpClientFactory.instance.create(true, false).newBuilder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    LogManager.log(TextDecoder.decode(byteArrayOf(), 57) + request.url().url())
                    val response = chain.proceed(request)
                    LogManager.log(StringDecoder.decode(byteArrayOf(), 74) + response.headers())
                    LogManager.log(TextDecoder.decode(byteArrayOf(), 125) + response.body())
                    LogManager.log(TextDecoder.decode(byteArrayOf(), 9) + response.code())
                    LogManager.log(StringDecoder.decode(byteArrayOf(), 123) + response.message())
                    return response
                }
            }).build()
        val retrofitBuilder = oo0O0oo_2.ooOO0oO()
        retrofitBuilder.oOoOO00O(baseUrl)
        retrofitBuilder.ooOO0oO(oo0oOO00.oOOO0o0.oOooooo0.oOooooo0.oo00o00O())
        retrofitBuilder.oOooooo0(o0oOoo00_2.oO0O0oo0(o00O0O0O.oOooooo0.oOooooo0.oO0oooO0.oOooooo0.ooOO0oO()))
        retrofitBuilder.o0oOoo00(client)
        retrofitBuilder.ooO0Oo0O().ooOO0oO(RedPackApi::class.java)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 159)
    }

    fun getApi(): RedPackApi {
        return apiLazy.value
    }
}
