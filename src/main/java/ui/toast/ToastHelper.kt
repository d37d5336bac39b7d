/*
 * Shows messages as toasts built from a custom layout whose root is a TextView, using the app-wide
 * context. Calls flow show → showCentered → showToast, and showResource first resolves a string
 * resource. A null message is dropped before any view is inflated.
 */
package ui.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.R
import app.context.context
import app.util2.StringResUtil

object ToastHelper {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun showToast(message: CharSequence?, gravity: Int, duration: Int) {
        val toast = Toast(context)
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        val toastView = LayoutInflater.from(context)
            .inflate(R.layout.simple_toast_item, null) as TextView
        toastView.text = message
        toast.view = toastView
        toast.duration = duration
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }

    fun showCentered(message: CharSequence?, duration: Int) {
        if (message == null) {
            return
        }

        showToast(message, Gravity.CENTER, duration)
    }

    fun showResource(resId: Int) {
        show(StringResUtil.getText2(resId))
    }

    fun show(message: CharSequence?) {
        showCentered(message, Toast.LENGTH_SHORT)
    }
}
