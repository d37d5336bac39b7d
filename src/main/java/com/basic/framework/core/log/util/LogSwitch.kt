package com.basic.framework.core.log.util

import app.logging.LogManager

/** Tells whether messages of a log level (0 verbose, 1 debug, 2 info …) are written. */
object LogSwitch {
    fun isEnabled(level: Int): Boolean = level >= LogManager.getLogLevel()
}
