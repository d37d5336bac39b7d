/*
 * Sends two-part messages to one shared logger: events at info level, failures at warn level.
 */
package app.analytics.log

import app.logging.LogManager
import app.strings.decoder.ByteStringDecoder

object EventLogger {

    val logger = LogManager.obtainLogger(ByteStringDecoder.decodeString(byteArrayOf(), 12))

    fun logEvent(prefix: String, message: String) {
        // Parts are joined with one space.
        logger.info(prefix + " " + message)
    }

    fun logFailure(reason: String, details: String) {
        logger.warn(reason + " " + details)
    }
}
