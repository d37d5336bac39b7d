package app.core.util.common.helper

import android.widget.Toast
import app.fragment.router.AppContext as AppHolder
import app.util.text.codec.strings.StringDecoder2
import o00OooOo.oOooooo0.oOooooo0.ooO0Oo0O_2

object ToastUtils {
fun showLongToast(message: String) {
    ooO0Oo0O_2.ooO0Oo0O(
        AppHolder.context,
        message,
        Toast.LENGTH_SHORT,
        true
    )
        .show()
}

fun showShortToast(message: String) {
    ooO0Oo0O_2.oO0O0oo0(
        AppHolder.context,
        message,
        Toast.LENGTH_SHORT,
        true
    ).show()
}

fun showResToast(resId: Int) {
    ooO0Oo0O_2.ooOO0oO(
        AppHolder.context,
        resId,
        Toast.LENGTH_SHORT,
        true
    )
        .show()
}

fun showNullableToast(message: String?) {
    ooO0Oo0O_2.oOoOO00O(
        AppHolder.context,
        message ?: StringDecoder2.decode(byteArrayOf(), 226),
        Toast.LENGTH_SHORT,
        true
    )
        .show()
}
}
