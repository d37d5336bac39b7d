package app.weather.model

/** The days' air quality. */
class AirQuality
