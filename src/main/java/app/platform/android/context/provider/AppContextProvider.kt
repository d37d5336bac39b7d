/*
 * Wraps the Application, so getContext always returns that application context and never an
 * activity.
 */
package app.platform.android.context.provider

import android.app.Application
import android.content.Context

/** Hands the application's context to the proxy SDK. */
class AppContextProvider(private val application: Application) {
    fun getContext(): Context = application
}
