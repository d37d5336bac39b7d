package app.weather.model

/** A day's humidity: avg, min and max. */
typealias Humidity = DefaultStats
