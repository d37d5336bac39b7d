package app.weather.core.base.network.api

import app.network.model.OwnIpEntity
import app.network.model.ResponseWrap
import retrofit2.http.GET

/** The weather server's calls that the weather repository makes. */
interface WeatherService {
    /** The city of the caller's own IP address. */
    @GET("ip/own")
    suspend fun getOwnIp(): ResponseWrap<OwnIpEntity>
}
