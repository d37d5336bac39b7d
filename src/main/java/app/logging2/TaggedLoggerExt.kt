/*
 * Short aliases on TaggedLogger: log and logDebug both call debug, and logWarn calls warn.
 */
package app.logging2

/** Debug line of a tagged logger. */
fun TaggedLogger.log(type: String, message: String) = debug(type, message)

fun TaggedLogger.logDebug(type: String, message: String) = debug(type, message)

fun TaggedLogger.logWarn(type: String, message: String) = warn(type, message)
