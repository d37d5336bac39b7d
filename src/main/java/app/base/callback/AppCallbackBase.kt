/*
 * Base application lifecycle callback with a fixed priority of 1000. Its only action is copying
 * the subclass's module map into the shared registry during onCreate, and the other hooks do
 * nothing.
 */
package app.base.callback

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import app.fragment.api.FragmentFactory

abstract class AppCallbackBase : IAppCallback {
    /**
     * This map is read in onCreate, so it must be ready by then. Its keys must match the slot
     * adIds that the registry looks up.
     */
    abstract val modules: Map<String, FragmentFactory>

    override fun getPriority(): Int = 1000

    override fun onTerminate(application: Application) = Unit

    override fun attachBaseContext(application: Application, context: Context) = Unit

    override fun onCreate(application: Application) {
        AppCallbackRegistry.registerCallbacks(modules)
    }

    override fun isEnabled(): Boolean = super.isEnabled()

    override fun onLowMemory(application: Application) = Unit

    override fun onTrimMemory(application: Application, level: Int) = Unit
}
