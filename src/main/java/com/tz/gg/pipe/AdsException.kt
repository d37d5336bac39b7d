package com.tz.gg.pipe

/** A scene or ad step that may not run now: [code] tells which condition stopped it. */
class AdsException(val code: Int, message: String) : Exception(message)
