package app.weather.model

import app.network.weather.DateBase

/** A day's wind. */
class Wind : DateBase()
