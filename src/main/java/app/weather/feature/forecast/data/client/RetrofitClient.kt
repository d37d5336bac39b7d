/*
 * Builds one Retrofit lazily, with Gson for bodies and RxJava 3 for Observable returns, and
 * creates the forecast API from it once. The weather service in the core network package is built
 * on this same Retrofit instance.
 */
package app.weather.feature.forecast.data.client

import app.weather.feature.forecast.data.api.RetrofitApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The weather server's client. The setting app.weather.baseUrl (a system property) names the
 * server; without it the calls go to a host that never resolves and end in the error state.
 */
object RetrofitClient {
    /**
     * The property is read only when retrofit is first used; setting it after that has no effect
     * in this process.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.weather.baseUrl") ?: "http://weather.invalid/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    private val apiLazy = lazy { retrofit.create(RetrofitApi::class.java) }

    fun getApi(): RetrofitApi = apiLazy.value
}
