package com.lib.data.weather.model

import com.app.scenes.R

/** The icon of a day's sky condition (the forecast's skycon value). */
object WeatherIcons {
    fun iconFor(name: String): Int {
        val sky = name.uppercase()
        return when {
            sky.contains("RAIN") -> R.drawable.weather_rain
            sky.contains("SNOW") -> R.drawable.weather_snow
            sky.contains("CLEAR") || sky.contains("SUN") -> R.drawable.weather_sunny
            else -> R.drawable.weather_cloudy
        }
    }
}
