package app.weather.model

/** A day's temperature: avg, min and max. */
typealias Temperature = DefaultStats
