package app.weather.model

import app.network.weather.DateBase

/** A day's sunrise and sunset. */
class Astro : DateBase()
