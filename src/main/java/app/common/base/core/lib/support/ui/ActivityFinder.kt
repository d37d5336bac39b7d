/*
 * Walks down the chain of ContextWrapper base contexts until it meets an Activity; reaching a
 * context that is no wrapper ends the walk with null.
 */
package app.common.base.core.lib.support.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity that a (wrapped) context belongs to, or null. */
fun findActivity(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
