/*
 * Runs the fifteen-day repository and the weather repository's own-IP lookup against one shared
 * WeatherServer whose address is set as a system property. forecast subscribes to getFifteenDays
 * and turns the main looper until a success or a failure lands, then wraps it in a Result. The
 * tests compare the parsed fields and read the server's request log to tell fetched answers from
 * cached ones.
 */
package app.weather

import app.network.result.CacheValue
import app.network.weather.CityInfo
import app.network.weather.WeatherResult
import app.weather.forecast.FifteenDaysRepository
import app.weather.repository.imp.WeatherRepositoryImp
import app.weather.server.WeatherServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The forecast for a picked city, its two-hour cache, an unknown place and the own-IP city. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    /** One server for the run: the weather client keeps the address it read first. */
    object Server {
        /**
         * lazy starts the server on first use by any test and sets the base-URL property before
         * any client reads it.
         */
        val server: WeatherServer by lazy {
            WeatherServer.start().also { System.setProperty("app.weather.baseUrl", it.baseUrl()) }
        }
    }

    private fun city(name: String, adCode: String, lng: String, lat: String) = CityInfo().apply {
        this.name = name
        adCodeAmap = adCode
        this.lng = lng
        this.lat = lat
    }

    /**
     * Builds a daily answer for one coordinate. It has the given sky for the first day, CLOUDY for
     * the second, and one temperature entry whose max is the given value and whose min is 1.5.
     */
    private fun daily(sky: String, max: Float) =
        """{"status":"ok","skycon":[{"date":"2026-12-14","value":"$sky"},{"date":"2026-12-15","value":"CLOUDY"}],""" +
            """"temperature":[{"date":"2026-12-14","max":$max,"min":1.5,"avg":4.0}]}"""

    /** Subscribes and runs the main looper until the forecast or an error arrives. */
    private fun forecast(city: CityInfo): Result<WeatherResult> {
        var result: Result<WeatherResult>? = null
        FifteenDaysRepository.getFifteenDays(city.lng, city.lat, city.adCodeAmap)
            .subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        // If nothing arrives within 10 s, result stays null and the !! below throws, which fails
        // the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun pickedCityGetsItsForecastAndKeepsItForTwoHours() {
        val server = Server.server
        server.putDaily("116.40", "39.90", daily("SUNNY", 9.5f))
        server.putDaily("121.47", "31.23", daily("RAIN", 14.0f))
        val shanghai = city("Shanghai", "310000", "121.47", "31.23")

        val first = forecast(shanghai).getOrThrow()
        assertEquals(listOf("RAIN", "CLOUDY"), first.skycon!!.map { it.value })
        assertEquals(14.0f, first.temperature!![0].max)

        // asked snapshots the request count. An equal count after the second call shows that the
        // answer came from the cache without a new request.
        val asked = server.requests().size
        val cached = forecast(shanghai).getOrThrow()
        assertEquals(listOf("RAIN", "CLOUDY"), cached.skycon!!.map { it.value })
        assertEquals(asked, server.requests().size)

        // Beijing has its own coordinates, so its answer is fetched separately rather than served
        // from Shanghai's cached entry.
        val beijing = forecast(city("Beijing", "110000", "116.40", "39.90")).getOrThrow()
        assertEquals("SUNNY", beijing.skycon!![0].value)
    }

    @Test
    fun unknownCityEndsInTheErrorState() {
        val server = Server.server
        val result = forecast(city("Nowhere", "999999", "1.00", "2.00"))
        assertTrue(result.isFailure)
        // The request path is lng,lat followed by /daily, which gives /1.00,2.00/daily here.
        assertTrue(server.requests().contains("/1.00,2.00/daily"))
    }

    @Test
    fun ownIpCityOrTheErrorMessage() = runBlocking {
        val server = Server.server
        // Before setOwnIp the server has no answer, so the flow must emit exactly one item, an
        // ErrorResult; single() throws otherwise.
        val failed = WeatherRepositoryImp.getInstance().getOwnIp().toList()
        assertTrue(failed.single() is CacheValue.ErrorResult)

        server.setOwnIp("""{"adcode":"440300","city":"Shenzhen","location":"114.05,22.54"}""")
        val found = WeatherRepositoryImp.getInstance().getOwnIp().toList().single()
        assertEquals("Shenzhen", found.data!!.city)
        // The location "114.05,22.54" must yield latitude 22.54, so the second number is read as
        // latitude, within a tolerance of 0.001.
        assertEquals(22.54, found.data!!.toLatLng().latitude, 0.001)
    }
}
