/*
 * Fragment helpers: a main-thread Handler tied to the view lifecycle, and a short toast.
 */
package com.vellafen.baselib.core.base.ext.fragment

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A main-thread handler whose pending posts are dropped when the fragment's view is destroyed. */
fun Fragment.lifecycleHandler(): Handler {
    val handler = Handler(Looper.getMainLooper())
    // Call only while the fragment has a view, because viewLifecycleOwner throws otherwise; each
    // call adds a new observer.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            handler.removeCallbacksAndMessages(null)
        }
    })
    return handler
}

fun Fragment.toast(message: CharSequence) {
    // Shows nothing when the fragment is detached.
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
