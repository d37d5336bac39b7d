/*
 * Sets up the ad and core SDKs through one lazily created instance. init gives the Application to
 * SdkLauncher once, attaches an event logger and a config listener, then launches the SDK with a
 * built config. It then sets the AppStartup enabled flag and settings before calling its init, and
 * registers the provider change listener last. Config results come back later through
 * ConfigListener, which turns each success or failure into a ConfigHelper update.
 */
package app.ads

import android.app.Application
import android.content.Context
import app.launch.AppManager
import app.launch.DiskCache
import ad.nativead.wrapper.AdEventLogger
import app.ad.param.ConfigHelper
import app.provider.ProviderGate
import app.startup.autosize.AppStartup
import app.logging2.TaggedLogger
import app.fragment.router.FragmentTag
import app.data.model.Preferences as StartupConfig
import core.manager.CoreManager
import core.manager.SdkLauncher
import app.sdk.core.kit.manager.builder.AdConfigBuilder
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteStringLookup
import com.brilavan.ad.common.ADManager
import com.brilavan.core.kinetic.api.Constant.CFGCODE
import com.brilavan.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean

class AdSdk private constructor() {

    /**
     * Flips to true on the first initApplication call and stays true, so later calls skip
     * SdkLauncher.initApplication.
     */
    private val initialized = AtomicBoolean(false)

    fun init(context: Context) {
        // The as cast throws ClassCastException if applicationContext is not an Application.
        initApplication(context.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(AdEventLogger())
        // The listener is registered before SdkLauncher.launch is called.
        CoreManager.obtain().registerConfigListener(ConfigListener())
        SdkLauncher.launch(
            context,
            AdConfigBuilder().apply {
                withDefaults()
                withCache()
                withNetwork()
                withPreload(false)
            }.build()
        )
        // The enabled flag and settings are both assigned before AppStartup.init runs below.
        AppStartup.instance.enabled = DiskCache.instance.checkCached()
        // Copies the application values into the startup configuration
        AppStartup.instance.settings = (
            StartupConfig().apply {
                appId = AppManager.appId
                appKey = AppManager.appKey
                channel = AppManager.channel
                projectId = AppManager.projectId
                packageName = AppManager.packageName
                versionName = AppManager.versionName
                versionCode = AppManager.versionCode
                deviceId = AppManager.deviceId
            }
        )
        AppStartup.instance.init(context)
        ProviderGate.probe.registerChangeListener()
    }

    fun initApplication(application: Application) {
        // compareAndSet lets exactly one caller, even among concurrent threads, move false to true
        // and run the block; every other caller gets false and does nothing.
        if (initialized.compareAndSet(false, true)) {
            SdkLauncher.initApplication(application)
        }
    }

    /**
     * Unlike initApplication, this has no guard, so each call reaches SdkLauncher.initCore.
     */
    fun initCore(application: Application, context: Context) {
        SdkLauncher.initCore(application, context)
    }

    /**
     * Being inner, each listener keeps a reference to its AdSdk.
     */
    inner class ConfigListener : CoreManager.ConfigListener {
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            FragmentTag.debug(
                ByteStringDecoder.decode(byteArrayOf(), 142),
                ByteStringDecoder.decode(byteArrayOf(), 18) + cfgtype +
                    ByteStringLookup.decode(byteArrayOf(), 60) + cfgcode
            )
            // A null cfgtype stops after the debug log; for the two handled types, true is passed
            // only when cfgcode is SUCCESS, so a null code gives false.
            cfgtype?.let { type ->
                when (type) {
                    CFGTYPE.CTYPE_AD -> {
                        ConfigHelper.updateFlag(cfgcode == CFGCODE.SUCCESS)
                    }

                    CFGTYPE.CTYPE_MM -> {
                        ConfigHelper.updateState(cfgcode == CFGCODE.SUCCESS)
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so all threads share the single instance that the
         * private constructor allows.
         */
        val instance: AdSdk by lazy { AdSdk() }
    }
}
