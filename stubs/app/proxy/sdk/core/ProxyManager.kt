// Stand-in for the proxy SDK (not served, a vendor service): the members that the app's start
// component calls. It keeps the application, the settings and the user it was started with, and
// counts the refreshes asked of it; it reaches no server.
package app.proxy.sdk.core

import android.app.Application
import app.analytics.log.EventLogger

class ProxyManager private constructor() {
    @Volatile var application: Application? = null
        private set
    @Volatile var config: ProxyConfig? = null
        private set
    @Volatile var userId: String = ""
        private set
    @Volatile var refreshCount = 0
        private set

    /** What it was started with and how often it was refreshed, as the debug console shows it. */
    val info: String
        get() = "${config?.appId}:${config?.channel}:$userId:$refreshCount"

    fun preload(application: Application) {
        this.application = application
    }

    @Synchronized
    fun init(application: Application, config: ProxyConfig, logger: EventLogger, userId: String) {
        this.application = application
        this.config = config
        this.userId = userId
        if (config.logEnabled) logger.logEvent("proxy", "init ${config.appId} ${config.channel}")
    }

    @Synchronized
    fun refresh() {
        refreshCount++
    }

    companion object {
        private val INSTANCE = ProxyManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
