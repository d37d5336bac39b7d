// Stand-in for the proxy SDK's start settings (not served): the builder members that the app's
// start component calls. The SDK stand-in (ProxyManager) keeps them.
package app.proxy.sdk.core

import app.platform.android.context.provider.AppContextProvider
import java.io.File

class ProxyConfig private constructor(builder: Builder) {
    val cacheDir: File? = builder.cacheDir
    val logDir: File? = builder.logDir
    val logEnabled: Boolean = builder.logEnabled
    val appId: String = builder.appId
    val retryEnabled: Boolean = builder.retryEnabled
    val timeoutMillis: Long = builder.timeoutMillis
    val channel: String = builder.channel
    val contextProvider: AppContextProvider? = builder.contextProvider
    val autoStart: Boolean = builder.autoStart

    class Builder {
        internal var cacheDir: File? = null
        internal var logDir: File? = null
        internal var logEnabled = false
        internal var appId = ""
        internal var retryEnabled = false
        internal var timeoutMillis = 0L
        internal var channel = ""
        internal var contextProvider: AppContextProvider? = null
        internal var autoStart = false

        fun cacheDir(dir: File) = apply { cacheDir = dir }
        fun logDir(dir: File) = apply { logDir = dir }
        fun enableLog(enabled: Boolean) = apply { logEnabled = enabled }
        fun appId(id: String) = apply { appId = id }
        fun enableRetry(enabled: Boolean) = apply { retryEnabled = enabled }
        fun timeout(millis: Long) = apply { timeoutMillis = millis }
        fun channel(name: String) = apply { channel = name }
        fun contextProvider(provider: AppContextProvider) = apply { contextProvider = provider }
        fun autoStart(enabled: Boolean) = apply { autoStart = enabled }
        fun build() = ProxyConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
