package app.ads.loader.log

import app.logging2.TaggedLogger

/** Warning line of the ad loader's logger. */
fun TaggedLogger.logw(type: String, message: String) = warn(type, message)
