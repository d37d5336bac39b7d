/*
 * Gathers app-wide values and switches in one object. The SDK values are looked up again through
 * ConfigHolder on every access, and nothing is cached. start() is the one call with effects beyond
 * reads, and isStarted mirrors the flag it sets. The device, display and network values read the
 * application through AppContext, so they need AppContext to be set up first.
 */
package app.launch

import android.provider.Settings
import app.fragment.router.AppContext
import app.ad.param.ConfigHelper
import app.config.api.SdkCore
import app.proxy.delay.ConfigCheckWorker
import com.vellafen.api.manager.worker.ProxyWorker
import com.sdk.core.base.config.holder.ConfigHolder
import oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive.AliveScheduler

/**
 * App-wide state. [isAgreed] is true once the core SDK has reported that ads are not enabled for
 * this install (its privacy state); the home tabs then show the health pages only.
 */
object AppManager {
    /**
     * The privacy value is read anew on each call, so the answer follows the SDK without a
     * restart.
     */
    fun isAgreed(): Boolean = getConfigHolder().observePrivacy().current() == false

    fun agreed(): Boolean = isAgreed()

    fun getConfigHolder(): SdkCore = ConfigHolder.getInstance().getSdkCore()

    /** The Android id of this device, the id that needs no permission. */
    fun getDeviceIdSetting(): String =
        Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Looked up on each access, so every getter below reads whichever SDK core ConfigHolder holds
     * at that moment.
     */
    val sdkCore: SdkCore get() = ConfigHolder.getInstance().getSdkCore()

    val appId: String get() = sdkCore.getAppId()
    val appKey: String get() = sdkCore.getAppKey()
    val channel: String get() = sdkCore.getChannel()
    val projectId: String get() = sdkCore.getProjectId()
    val packageName: String get() = sdkCore.getPackageName()
    val versionName: String get() = sdkCore.getAppVersion()
    val deviceId: String get() = sdkCore.getDeviceId()

    /** The installed app's version code, as text. */
    val versionCode: String
        get() = app.fragment.router.AppContext.application.let {
            // PackageInfoCompat gives the long version code on every API level; for example, a
            // code of 42 becomes "42".
            androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0)).toString()
        }

    fun getLsn(): String = sdkCore.getLsn()

    /** True once [start] has run: the remote config is kept up to date from then on. */
    @Volatile
    var isInitialized: Boolean = false
        private set

    /** Starts the remote config (ConfigCheckWorker requests what is missing and keeps it fresh) and the daily keep-alive work. */
    fun start() {
        // Later calls return at once without starting the work again; the flag is set before
        // either piece of work starts.
        if (isInitialized) return
        isInitialized = true
        ProxyWorker.startWork(ConfigCheckWorker::class.java, 0)
        AliveScheduler.scheduleAliveWork(0)
    }

    /** Reloads the ad positions. */
    fun refreshTracker() = ConfigHelper.updateFlag(true)

    /** Reloads the ad SDK's remote config. */
    fun refreshConfig() = ConfigHelper.updateState(true)

    val sdkVersion: String get() = sdkCore.getSdkVersion()

    /** The display's size and density, as the debug console shows them. */
    val displayText: String
        get() = AppContext.context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels} ${it.densityDpi}" }

    /**
     * The id of the current process, read each time.
     */
    val pid: Int get() = android.os.Process.myPid()

    /**
     * A null name from the platform becomes an empty string.
     */
    fun getPidName(): String = android.app.Application.getProcessName() ?: ""

    /** The active network's type name; empty when there is none. */
    val statusText: String
        get() = (AppContext.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager)
            ?.activeNetworkInfo?.typeName ?: ""

    /** How many processes the app counts as started. */
    val processCount = java.util.concurrent.atomic.AtomicInteger()

    /**
     * The same flag as isInitialized, under another name.
     */
    val isStarted: Boolean get() = isInitialized

    @Volatile
    var isBlocked: Boolean = false

    /** The current time, as the console reckons ages from it. */
    val startTime: io.reactivex.rxjava3.core.Single<Long> get() = io.reactivex.rxjava3.core.Single.fromCallable { System.currentTimeMillis() }

    /** The stored time (when the user agreed, TimeStore; 0 before). */
    fun storedTime(): java.util.function.Supplier<Long> = java.util.function.Supplier { TimeStore.time }

    /** The device's advertising id (OAID) as the core SDK keeps it; sent with withdraw requests. */
    fun getStoredValue2(): String = sdkCore.getOaid()
}
