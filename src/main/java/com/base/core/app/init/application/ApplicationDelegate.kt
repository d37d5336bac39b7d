/*
 * Base for the application delegate. It keeps the Application it was built with, and its three
 * lifecycle steps do nothing unless overridden.
 */
package com.base.core.app.init.application

import android.app.Application
import android.content.Context

/** Receives the Application's lifecycle steps from [AppSettingsStore]. */
abstract class ApplicationDelegate(private val application: Application) {
    fun getApplication(): Application = application

    open fun attachBaseContext(base: Context) {}

    open fun onCreate() {}

    open fun onTerminate() {}
}
