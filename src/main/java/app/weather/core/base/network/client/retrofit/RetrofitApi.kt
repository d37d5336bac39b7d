/*
 * Gives one process-wide service instance, built from the weather client's shared Retrofit. Both
 * the singleton and the service are lazy, so nothing is created until getWeatherService is first
 * called.
 */
package app.weather.core.base.network.client.retrofit

import app.weather.core.base.network.api.WeatherService
import app.weather.feature.forecast.data.client.RetrofitClient

/** Makes the weather server's service on the weather client's Retrofit. */
class RetrofitApi private constructor() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the service
     * only once.
     */
    private val serviceLazy: Lazy<WeatherService> = lazy {
        RetrofitClient.retrofit.create(WeatherService::class.java)
    }

    fun getWeatherService(): WeatherService = serviceLazy.value

    companion object {
        private val instanceLazy = lazy { RetrofitApi() }

        fun getInstance(): RetrofitApi = instanceLazy.value
    }
}
