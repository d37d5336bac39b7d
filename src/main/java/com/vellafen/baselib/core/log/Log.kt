/*
 * The function is inline, so the message lambda costs nothing when debug logging is off.
 */
package com.vellafen.baselib.core.log

import android.util.Log

/** Debug log under the caller's class name; the message is built only when debug logging is on. */
inline fun Any.logD(message: () -> String) {
    // Anonymous classes have an empty simple name, so they log under the tag logD.
    val tag = javaClass.simpleName.ifEmpty { "logD" }
    if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
}
