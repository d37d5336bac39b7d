/*
 * Follows baseContext links until it meets a FragmentActivity. A plain Activity or the application
 * ends the walk with null.
 */
package app.base.lib.common.ui.ext.context

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** The activity this context belongs to (unwrapping context wrappers), or null if none. */
fun Context.findActivity(): FragmentActivity? {
    var context: Context? = this
    while (context != null) {
        if (context is FragmentActivity) return context
        // A context that is not a wrapper ends the walk.
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}
