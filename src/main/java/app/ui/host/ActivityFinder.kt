/*
 * Walks a context's chain of base contexts until it reaches an Activity, returning null if none
 * turns up. getFragmentActivity narrows that result to a FragmentActivity and gives null for any
 * other activity type.
 */
package app.ui.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** Finds the activity behind a context (unwrapping context wrappers). */
object ActivityFinder {
    fun getActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            // A context that is neither an Activity nor a ContextWrapper yields null here and ends
            // the loop.
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }

    fun getFragmentActivity(context: Context): FragmentActivity? = getActivity(context) as? FragmentActivity
}
