package app.lifecycle.tracker

import android.app.Application
import app.config.api.SdkCore
import app.fragment.route.RouteTables
import app.fragment.router.AppContext
import app.logging.LogManager
import app.proxy.config2.ConfigHolder
import app.proxy.config2.ProviderConfig
import app.receiver.callback.IntentReceiver
import app.receiver.callback.ReceiverProvider
import com.base.core.app.init.application.ApplicationDelegate

/**
 * The app's start: keeps the application, starts the router, names the log, stores the provider
 * settings and starts the core SDK. The app supplies the pieces.
 */
abstract class BaseInitializer(app: Application) : ApplicationDelegate(app), ReceiverProvider {
    abstract fun getHostConfig(): SdkCore

    abstract fun getBaseName(): String

    abstract fun getReceiver(): IntentReceiver

    abstract fun createSettings(): ProviderConfig

    override val receiver: IntentReceiver
        get() = getReceiver()

    override fun onCreate() {
        super.onCreate()
        AppContext.init(getApplication())
        RouteTables.init(getApplication())
        LogManager.setDefaultTag(getBaseName())
        ConfigHolder.instance.withConfig(createSettings())
        getHostConfig().init(getApplication())
    }
}
