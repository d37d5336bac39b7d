/*
 * Application class that wires up startup in two places. Outside secondary processes, onCreate
 * initializes the ad SDK and installs a scratch-ticket gauge on the GaugeController singleton. The
 * delegate from createDelegate supplies the host config, receiver, proxy settings and an ad
 * configuration task. Its attachBaseContext gives WebView a per-process data directory on Android
 * P and later. Its onCreate initializes ComponentManager, registers activity callbacks and then
 * runs the ad configuration task directly.
 */
package com.cc.run.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import app.ads.loader.core.ConfigHolder as AdConfig
import com.ad.sdk.core.init.SdkInitializer
import com.base.core.app.init.application.AppSettingsStore
import com.base.core.app.init.application.ApplicationDelegate
import com.base.core.app.init.application.SimpleActivityLifecycleCallbacks
import com.base.core.app.init.task.InitTask
import com.base.core.app.util.process.Checks
import app.game.reward.GaugeController
import app.game.reward.LargeTierTable
import app.game.reward.ScratchTicket
import app.game.reward.SmallTierTable
import com.mc.cpyr.lib_common.game.bank.Decimal
import app.route.IntentRouter
import app.config.api.SdkCore
import com.sdk.core.base.config.holder.ConfigHolder
import app.proxy.config2.IntPair
import app.proxy.config2.ProviderConfig
import app.proxy.config2.ProxyConfigView
import app.receiver.callback.IntentReceiver
import app.lifecycle.tracker.BaseInitializer
import com.tools.app.manager.ComponentManager
import app.main.MainActivity
import net.deandroidwk.daectstech.R
import java.util.concurrent.Callable

class App : AppSettingsStore() {
    override fun createDelegate(): ApplicationDelegate {
        return AppDelegate(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Only a process that Checks does not classify as secondary initializes the SDK and sets
        // up the gauge.
        if (!Checks.isSecondaryProcess(Checks.processName())) {
            SdkInitializer.init()

            // The gauge is built with base 0, a maximum of 100 and progress 99.5, so it starts 0.5
            // short of full and shows three decimals.
            GaugeController.instance.setGauge(
                ScratchTicket.Builder().apply {
                    withBaseValue(0F)
                    withDecimal(Decimal.THREE_DECIMAL)
                    withMaxProgress(100F)
                    withProgress(99.5f)
                    withCustomReel(LargeTierTable())
                    withStandardReel(SmallTierTable())
                }.build()
            )
        }

    }

    class AppDelegate(app: Application) : BaseInitializer(app) {
        override fun getHostConfig(): SdkCore = ConfigHolder.getInstance().getSdkCore()

        override fun getBaseName(): String = "MT"

        override fun getReceiver(): IntentReceiver = IntentRouter()

        /**
         * The second positional argument pairs two drawable resources. The proxy starts disabled,
         * with strict off and caching on, and ActivityClassProvider returns MainActivity's class
         * only when it is called.
         */
        override fun createSettings(): ProviderConfig {
            return ProviderConfig(
                enabled = false,
                IntPair(R.drawable.s6e, R.drawable.l2s),
                ActivityClassProvider,
                strict = false,
                cacheEnabled = true,
                nameSupplier = ProxyConfigView(getApplication())
            )
        }

        override fun onCreate() {
            super.onCreate()
            ComponentManager.getInstance().init(getApplication())
            getApplication().registerActivityLifecycleCallbacks(LifecycleCallbacks())
            // postInitTask is declared further down but is initialized during construction, so it
            // is already set when onCreate reaches this call. It runs after ComponentManager init
            // and callback registration.
            postInitTask.run()
        }

        val postInitTask: Runnable = AdConfigurator()

        class AdConfigurator : InitTask() {
            override fun execute() {
                // Registers four ad slot names before setting intervals on two of them. Video gets
                // 10_000 and msg gets -1, in whatever units AdConfig defines.
                val cfg = AdConfig.get()
                cfg.setLogEnabled(true)
                cfg.setAdEnabled(true)
                cfg.setLocationEnabled(true)
                cfg.register("splash")
                cfg.register("msg")
                cfg.register("plaque")
                cfg.register("video")
                cfg.setInterval("video", 10_000)
                cfg.setInterval("msg", -1)
            }
        }

        object ActivityClassProvider : Callable<Class<*>> {
            override fun call(): Class<*> = MainActivity::class.java
        }

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            // setDataDirectorySuffix exists from API 28. Android P and later do not allow
            // processes to share a WebView data directory, and the suffix has to be set before
            // WebView is used in the process, which is why it is done here in attachBaseContext.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(Checks.processName())
            }
        }

        //region lifecycle
        inner class LifecycleCallbacks : SimpleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)

            }
        }
        //endregion
    }
}
