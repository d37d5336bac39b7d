/*
 * Builds Retrofit service implementations on top of a preconfigured OkHttp client. create() calls
 * createClient and then createRetrofit, and asks Retrofit to implement the interface. Every client
 * made here shares one Dispatcher, so all of them share its thread pool and request limits. The
 * caller's configure callback runs after all defaults are set, so it can replace settings or
 * append interceptors just before build.
 */
package app.network.http

import android.os.Build
import app.data.model.ResultCallback2
import app.fragment.router.AppContext
import app.fragment.router.FragmentTag
import app.logging2.log
import app.startup.autosize.AppStartup
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as DeferredCallAdapterFactory
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import support.collection.TypedHolder

object HttpClientProvider {
    init {
        // 仅创建实例，不保留引用
        TypedHolder<Any>()
    }

    /**
     * Created on the first createClient call, then reused by every client built afterwards.
     */
    val dispatcher: Dispatcher by lazy { Dispatcher() }

    fun createClient(configure: ResultCallback2<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 设置Dispatcher，线程池
        builder.dispatcher(dispatcher)

        // 设置是否使用代理
        if (!AppStartup.instance.enabled) {
            // Only when AppStartup.instance.enabled is false: NO_PROXY makes OkHttp connect
            // directly, ignoring the system proxy settings.
            builder.proxySelector(NoProxySelector())
        }

        // 添加缓存支持
        val cacheDir = File(
            AppContext.context.cacheDir,
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 0)
        )
        // 缓存：10M
        val cacheMaxSize = 10 * 1024 * 1024
        // 10 * 1024 * 1024 gives 10,485,760 bytes; each createClient call opens a new Cache object
        // on this directory.
        builder.cache(Cache(cacheDir, cacheMaxSize.toLong()))

        // 添加Http请求头拦截器
        builder.addInterceptor(
            HeaderInterceptor(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 96) +
                    Build.VERSION.SDK_INT + ";"
            )
        )

        // 设置超时时间
        builder.connectTimeout(10.toLong(), TimeUnit.SECONDS)
        // Write and read allow 5 * 60 = 300 seconds, for long transfers, while connecting gives up
        // after 10 seconds.
        builder.writeTimeout(5.toLong() * 60, TimeUnit.SECONDS)
        builder.readTimeout(5.toLong() * 60, TimeUnit.SECONDS)

        // 设置失败是否重连
        builder.retryOnConnectionFailure(true)

        // 添加日志拦截器
        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message: String ->
            FragmentTag.log(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 153),
                message
            )
        })
        // BODY logs headers and full bodies through FragmentTag.log. This interceptor is added
        // after HeaderInterceptor, so the logged request already carries that header.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(logInterceptor)

        // 自定义配置
        configure?.accept(builder)

        // Any null configure leaves the defaults above unchanged.
        return builder.build()
    }

    /**
     * Adapter factories are asked in the order they are added. RxJava3 return types match first
     * and subscribe on Schedulers.io(). Deferred return types fall through to the coroutine
     * factory.
     */
    fun createRetrofit(url: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        // Retrofit rejects a base URL whose path does not end in "/".
        builder.baseUrl(url)
        // 添加CallAdapter工厂
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // 添加Gson转换器
        builder.addConverterFactory(GsonConverterFactory.create())
        // 添加Deferred适配器
        builder.addCallAdapterFactory(DeferredCallAdapterFactory())
        return builder.build()
    }

    /**
     * Each call builds its own client and Retrofit instance, so services share only the
     * Dispatcher.
     */
    fun <T> create(
        baseUrl: String,
        service: Class<T>,
        configure: ResultCallback2<OkHttpClient.Builder>? = null
    ): T {
        val client = createClient(configure)
        val retrofit = createRetrofit(baseUrl, client)
        return retrofit.create(service)
    }

    /**
     * Sets one header to value, replacing any existing header of that name. An empty value sends
     * the request unchanged. The rebuilt request keeps the original method and body.
     */
    class HeaderInterceptor(val value: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return if (value.isNotEmpty()) {
                chain.proceed(
                    request.newBuilder()
                        .header(
                            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 160),
                            value
                        )
                        .method(request.method, request.body)
                        .build()
                )
            } else {
                chain.proceed(request)
            }
        }
    }

    /**
     * Returns the same NO_PROXY list for every URI, including a null one.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        /**
         * No proxy is ever selected, so there is nothing to mark as failed.
         */
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            // ignore
        }
    }
}
