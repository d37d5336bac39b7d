package app.tabs.log

import app.logging.LogManager
import app.util.text.codec.strings.ByteStringDecoder

object TaggedLogger {

    @JvmField
    val logger = LogManager.obtainLogger(ByteStringDecoder.decode(byteArrayOf(), 64))

    /** Logs an error message with the specified tag. */
    fun logWarning(tag: String, msg: String) {
        logger.error("$tag $msg")
    }

    /** Logs a debug message with the specified tag. */
    fun logInfo(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }

    /** Logs an info message with the specified tag. */
    fun logDebug(tag: String, msg: String) {
        logger.info("$tag $msg")
    }
}
