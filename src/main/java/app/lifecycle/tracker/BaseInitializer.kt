/*
 * Runs the app's start-up in a fixed order in onCreate, with the subclass supplying the core SDK,
 * log name, receiver and provider settings. AppContext is set early because helpers such as
 * AppHolder and AppManager read the application through it. The provider settings are stored
 * before the core SDK is started.
 */
package app.lifecycle.tracker

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import app.config.api.SdkCore
import app.crash.report.CrashHandler
import app.fragment.route.RouteTables
import app.fragment.router.AppContext
import app.logging.LogManager
import app.proxy.config2.ConfigHolder
import app.proxy.config2.ProviderConfig
import app.receiver.callback.IntentReceiver
import com.base.core.app.init.application.ApplicationDelegate

/**
 * The app's start: runs the start-up initializers, keeps the application, starts the router, names the log, stores the provider
 * settings and starts the core SDK. The app supplies the pieces.
 */
abstract class BaseInitializer(app: Application) : ApplicationDelegate(app) {
    abstract fun getHostConfig(): SdkCore

    abstract fun getBaseName(): String

    abstract fun getReceiver(): IntentReceiver

    abstract fun createSettings(): ProviderConfig

    override fun onCreate() {
        super.onCreate()
        runStartupInitializers()
        AppContext.init(getApplication())
        CrashHandler.init()
        RouteTables.init(getApplication())
        LogManager.setDefaultTag(getBaseName())
        ConfigHolder.instance.withConfig(createSettings())
        getHostConfig().init(getApplication())
    }

    /**
     * Starts the manifest's androidx.startup InitializationProvider, in case the host has not
     * started it before the Application (its initializers run once either way).
     */
    private fun runStartupInitializers() {
        val app = getApplication()
        val provider = ComponentName(app, InitializationProvider::class.java)
        // attachInfo sets up the provider and calls its onCreate. getProviderInfo throws
        // NameNotFoundException if the manifest declares no such provider.
        InitializationProvider().attachInfo(app, app.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA))
    }
}
