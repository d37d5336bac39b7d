/*
 * Shows short toasts from fragments and contexts, preferring an enclosing activity over the
 * application context; ofActivity finds that activity by unwrapping the context chain.
 */
package app.ui.support

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.logging.LogManager
import android.app.Activity as oO0O0oo0

fun Fragment.tip(msg: CharSequence) {
    // A fragment not attached to an activity shows no toast.
    val activity = activity ?: return
    // Passing the activity makes ofActivity return it at once, so the application-context fallback
    // is not reached here.
    Toast.makeText(activity.ofActivity(activity) ?: activity.applicationContext, msg, Toast.LENGTH_SHORT)
        .show()
}

fun Context.tip(msg: CharSequence) {
    Toast.makeText(
        ofActivity() ?: applicationContext, msg, Toast.LENGTH_SHORT
    ).show()
}

// Unwraps context wrappers until an activity is found; application and service contexts have none.
fun Context.ofActivity(context: Context? = null): oO0O0oo0? {
    var c: Context? = context ?: this

    while (true) {
        when (c) {
            is oO0O0oo0 -> return c
            is Application -> return null
            is Service -> return null
            is ContextWrapper -> c = c.baseContext
            else -> {
                // Any other context, including a null base context, is logged and ends the search
                // with null.
                LogManager.warn("wtf class? ${c?.javaClass?.simpleName}")
                c = null
            }
        }
        c ?: return null
    }
}
