/*
 * Writes debug-level messages to Logcat under the fixed tag "LogUtil".
 */
package com.frame.lib.core.log.util

import android.util.Log

object LogUtil {
    fun d(message: String) {
        Log.d("LogUtil", message)
    }
}
