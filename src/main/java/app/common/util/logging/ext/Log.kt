/*
 * Writes the tag and message as one info line to the logger named after the enum constant.
 */
package app.common.util.logging.ext

import app.config.core.proxy.log.LogModule
import app.logging.LogManager

/** Logs [message] under [tag] in this module's log. */
fun LogModule.log(tag: String, message: String) {
    LogManager.getLogger(name).info("$tag $message")
}
