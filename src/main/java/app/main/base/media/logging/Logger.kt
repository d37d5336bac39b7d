/*
 * Forwards a type and message to the given TaggedLogger at debug or error level.
 */
package app.main.base.media.logging

import app.logging2.TaggedLogger

/** Logs under a tagged logger's tag. */
object Logger {
    fun debug(logger: TaggedLogger, type: String, message: String) = logger.debug(type, message)

    fun error(logger: TaggedLogger, type: String, message: String) = logger.error(type, message)
}
