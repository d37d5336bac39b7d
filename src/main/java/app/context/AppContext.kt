/*
 * Supplies app-wide Application, Context and Resources, preferring the assignable application
 * field and otherwise falling back to the router holder; log forwards text to ToastHelper.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.fragment.router.AppContext as AppHolder
import ui.toast.ToastHelper

/*
 * APP上下文统一获取
 */

@JvmField
var application: Application? = null

val resources2: Resources
    get() = application2.resources

val application2: Application
    get() = if (application != null) application!! else AppHolder.application

val context: Context
    get() = application2.applicationContext

fun log(string: String) {
    ToastHelper.show(string)
}
