/*
 * Runs at app startup to set up the shared app context, register the activity monitor on the
 * application, and initialize the open-time manager, with the context set first because register
 * reads AppContext.application.
 */
package com.vellafen.api

import android.content.Context
import androidx.startup.Initializer
import app.fragment.router.AppContext
import app.time.open.OpenTimeManager

class OpenInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        AppContext.init(context)
        ApiActivityMonitor.sharedInstance.register(AppContext.application)
        OpenTimeManager.ktInstance.init(context)
        return true
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
