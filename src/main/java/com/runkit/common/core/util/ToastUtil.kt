/*
 * Forwards to ToastUtils: showToast and showShort both show the same short toast, and showLong
 * shows the long one.
 */
package com.runkit.common.core.util

import app.core.util.common.helper.ToastUtils

/** Short and long toasts of a text. */
object ToastUtil {
    fun showToast(message: String) = ToastUtils.showShortToast(message)

    fun showShort(message: String) = ToastUtils.showShortToast(message)

    fun showLong(message: String) = ToastUtils.showLongToast(message)
}
