/*
 * Hooks app startup: during onInit it registers ActivityTracker.instance for activity lifecycle
 * events and then calls MappingRegistry.registerMappings(), in that order, while every other
 * callback leaves its body empty and isEnabled defers to the interface default.
 */
package app.lifecycle2

import android.app.Application
import android.content.Context
import app.config.mapping.MappingRegistry
import app.lifecycle.tracker.ActivityTracker
import com.dn.vi.app.base.app.callback.IAppCallback

class AppLifecycleCallback : IAppCallback {
    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun priority(): Int {
        // Returns one below Int.MAX_VALUE, far above the 0 returned by AppCallback.
        return Int.MAX_VALUE - 1
    }

    override fun onAppForeground(application: Application) {
    }

    override fun onAttachContext(application: Application, context: Context) {
    }

    override fun onInit(application: Application) {
        // Registration happens on the Application, so the tracker only sees activities whose
        // lifecycle events occur after onInit has run.
        application.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        MappingRegistry.registerMappings()
    }
}
