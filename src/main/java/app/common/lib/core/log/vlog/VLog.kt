/*
 * Wraps LogManager loggers so that each scope string gets a Logger that only forwards info and
 * error messages.
 */
package app.common.lib.core.log.vlog

import app.logging.LogManager

/** Loggers named by a scope such as "home:tab:news". */
object VLog {
    class Logger internal constructor(private val logger: LogManager.Logger) {
        fun info(message: String) = logger.info(message)

        fun error(message: String) = logger.error(message)
    }

    fun scoped(scope: String): Logger = Logger(LogManager.getLogger(scope))
}
