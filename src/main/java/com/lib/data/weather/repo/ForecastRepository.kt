package com.lib.data.weather.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.CacheValue
import app.weather.forecast.FifteenDaysRepository
import app.weather.repository.imp.WeatherRepositoryImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Today's weather of the place the device is in (its own-IP city): [refresh] asks the weather
 * server for the city and its daily forecast and posts the days to [forecastLiveData].
 */
class ForecastRepository private constructor() {

    class DayItem(val name: String?, val from: Int, val to: Int)

    class DayInfo(val items: List<DayItem>?)

    private val forecast = MutableLiveData<DayInfo>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun forecastLiveData(): LiveData<DayInfo> = forecast

    fun refresh() {
        scope.launch {
            val city = WeatherRepositoryImp.getInstance().getOwnIp().firstOrNull()
            if (city !is CacheValue.DataResult) return@launch
            val place = city.data.toLatLng()
            FifteenDaysRepository.getFifteenDays(
                place.longitude.toString(), place.latitude.toString(), city.data.adcode.orEmpty()
            ).subscribe({ result ->
                val skies = result.skycon.orEmpty()
                val temperatures = result.temperature.orEmpty()
                val days = skies.indices.filter { it < temperatures.size }.map {
                    DayItem(skies[it].value, (temperatures[it].min ?: 0f).toInt(), (temperatures[it].max ?: 0f).toInt())
                }
                if (days.isNotEmpty()) forecast.value = DayInfo(days)
            }, { })
        }
    }

    companion object {
        val instance: ForecastRepository by lazy { ForecastRepository() }
    }
}
