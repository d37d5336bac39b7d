package app.network.weather

import app.lib.json.annotations.ConfigKey

/**
 * daily stays null when the "daily" key is absent. T comes from WeatherResponse.
 */
class DailyData<T> : PrimaryHolder<T>() {

    @ConfigKey("daily")
    var daily: T? = null
        private set
}
