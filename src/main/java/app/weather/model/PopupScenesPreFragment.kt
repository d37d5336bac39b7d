package app.weather.model

/** A daily statistic's value (avg, min, max): a number. */
typealias PopupScenesPreFragment = Float
