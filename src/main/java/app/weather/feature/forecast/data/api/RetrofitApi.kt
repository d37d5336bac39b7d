package app.weather.feature.forecast.data.api

import app.network.weather.WeatherResponse
import app.network.weather.WeatherResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The weather server's forecast call. */
interface RetrofitApi {
    /** The daily forecast (fifteen days) at a place. */
    @GET("{longitude},{latitude}/daily")
    fun getFifteenDaysWeather(
        @Path("longitude") longitude: String,
        @Path("latitude") latitude: String
    ): Observable<WeatherResponse<WeatherResult>>
}
