/*
 * Sets up a proxy SDK and a first-launch timestamp during app startup. attachBaseContext builds
 * the SDK config on the calling thread, then hands initialization, a conditional refresh, session
 * tracking and a ping to an IO coroutine. onCreate, in the main process only, preloads the same
 * SDK singleton and stores the current time once under the key from getTag.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.launch.AppManager
import app.launch.BrandChecker
import app.launch.DiskCache
import app.launch.ReportDispatcher
import app.launch.TimeStore
import app.data.store.local.kv.prefs.KvStore
import app.logging.LogManager
import com.base.core.app.util.process.Checks
import app.platform.android.context.provider.AppContextProvider
import app.proxy.sdk.core.ProxyConfig
import app.proxy.sdk.core.ProxyManager
import app.analytics.log.EventLogger
import app.stats.net.event.SessionTracker
import app.stats.net.probe.Pinger
import app.redpack.service.RedPackService
import app.stats.net.report.ErrorReporter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StartupCallback : IAppCallback {

    /**
     * Created on first use, which happens inside the IO coroutine started by attachBaseContext.
     */
    val storage by lazy {
        LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 64))
    }

    /**
     * Selects the refresh branch in attachBaseContext; true if the channel matches or the brand
     * check passes.
     */
    fun isReady(): Boolean =
        StringDecoder.decode(byteArrayOf(), 240) == AppManager.channel || BrandChecker.isRestrictedBrand()

    /**
     * Rebuilt on each call; onCreate's read and write both depend on it returning the same key.
     */
    fun getTag(): String {
        val start = StringDecoder.decode(byteArrayOf(), 11)
        val end = StringDecoder.decode(byteArrayOf(), 255)
        return KvStore.buildKey(start, end, TextDecoder.decode(byteArrayOf(), 206))
    }

    override fun onCreate(application: Application) {
        // Only this method checks the process, so attachBaseContext still starts SDK
        // initialization in secondary processes.
        if (Checks.isSecondaryProcess(Checks.processName())) {
            return
        }

        ProxyManager.getInstance().preload(application)
        // Stores the current time under the tag key if no time is saved yet
        KvStore.get().getLong(getTag(), 0L).subscribeBy(onSuccess = {
            if (it <= 0L) {
                // A missing value reads as the 0L default, so this runs until a positive time has
                // been saved.
                ReportDispatcher.reportEvent(TextDecoder.decode(byteArrayOf(), 167))
                KvStore.get().putLong(getTag(), System.currentTimeMillis()).subscribeBy(onSuccess = {})
            }
        })
    }

    override fun attachBaseContext(application: Application, base: Context) {
        StringDecoder.decode(byteArrayOf(), 146)
        val builder = ProxyConfig.builder()
        builder.cacheDir(DiskCache.directory())
        builder.logDir(DiskCache.directory())
        builder.enableLog(true)
        builder.appId(AppManager.appId)
        builder.enableRetry(true)
        // 3 * 1000L gives 3000 ms.
        builder.timeout(3 * 1000L)
        builder.channel(AppManager.channel)
        builder.contextProvider(AppContextProvider(application))
        builder.autoStart(true)
        val config2 = builder.build()
        // Read before the coroutine starts; a null service or user id becomes an empty string.
        val config3 = RedPackService.getService()?.userId ?: ""
        // GlobalScope is tied to no lifecycle, and attachBaseContext returns without waiting, so
        // onCreate's preload may run before init finishes.
        GlobalScope.launch(Dispatchers.IO) {
            TextDecoder.decode(byteArrayOf(), 168)

            ProxyManager.getInstance()
                .init(application, config2, EventLogger, config3)

            if (isReady())
            {
                storage.info(TextDecoder.decode(byteArrayOf(), 16))

                // When ready, refresh only if over 1000 ms have passed; the else branch always
                // refreshes.
                if (TimeStore.elapsedSinceStart() > 1000L) {
                    ProxyManager.getInstance().refresh()
                    storage.info(StringDecoder.decode(byteArrayOf(), 133))
                }

            }
            else
            {
                storage.info(StringDecoder.decode(byteArrayOf(), 187))
                ProxyManager.getInstance().refresh()
            }

            SessionTracker.start()

            // Only ping failures are caught here; an exception from init or refresh ends the
            // coroutine before SessionTracker starts.
            try {
                Pinger.getInstance().ping()

            }
            catch (e:Exception ){
                ErrorReporter.report(StringDecoder.decode(byteArrayOf(), 153), e.message ?: "")
            }

        }
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun isAsync(): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return 100
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 7)
        }
    }
}
