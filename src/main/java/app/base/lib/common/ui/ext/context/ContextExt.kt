package app.base.lib.common.ui.ext.context

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** The activity this context is or wraps, or null. */
fun Context.findActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}
