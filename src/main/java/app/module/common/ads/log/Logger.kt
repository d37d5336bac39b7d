/*
 * Forwards a type and message to the given TaggedLogger at debug level.
 */
package app.module.common.ads.log

import app.logging2.TaggedLogger

/** Logs under a tagged logger's tag. */
object Logger {
    fun log(logger: TaggedLogger, type: String, message: String) = logger.debug(type, message)
}
