/*
 * Shows short toasts from a string, a string resource or a nullable string, always through the
 * context held by AppHolder, so callers need no Context of their own.
 */
package app.core.util.common.helper

import android.widget.Toast
import app.fragment.router.AppContext as AppHolder
import app.util.text.codec.strings.StringDecoder2

object ToastUtils {
fun showLongToast(message: String) {
    Toast.makeText(
        AppHolder.context,
        message,
        Toast.LENGTH_SHORT
    )
        .show()
}

fun showShortToast(message: String) {
    Toast.makeText(
        AppHolder.context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun showResToast(resId: Int) {
    Toast.makeText(
        AppHolder.context,
        resId,
        Toast.LENGTH_SHORT
    )
        .show()
}

fun showNullableToast(message: String?) {
    // A null message is replaced by a decoded fallback text, so Toast always receives a string.
    Toast.makeText(
        AppHolder.context,
        message ?: StringDecoder2.decode(byteArrayOf(), 226),
        Toast.LENGTH_SHORT
    )
        .show()
}
}
