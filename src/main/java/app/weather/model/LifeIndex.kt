package app.weather.model

/** The days' life indexes. */
class LifeIndex
