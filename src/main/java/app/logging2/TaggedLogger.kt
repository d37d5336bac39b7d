/*
 * TaggedLogger maps each of its four level methods to the matching android.util.Log priority and
 * sends the call through the shared AndroidLogger.default with this class's tag. Subclasses can
 * override the tag or any method.
 */
package app.logging2

import android.util.Log

open class TaggedLogger {
    open val tag = app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 251)

    open fun error(type: String, message: String, throwable: Throwable? = null) {
        // The text is type, a comma, then message, so type "net" with message "timeout" logs
        // "net,timeout".
        AndroidLogger.default.log(Log.ERROR, tag, "$type,${message}", throwable = throwable)
    }

    open fun debug(type: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.default.log(Log.DEBUG, tag, "$type,${message}", throwable = throwable)
    }

    open fun warn(type: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.default.log(Log.WARN, tag, "$type,${message}", throwable = throwable)
    }

    open fun info(type: String, message: String, throwable: Throwable? = null) {
        AndroidLogger.default.log(Log.INFO, tag, "$type,${message}", throwable = throwable)
    }

}
