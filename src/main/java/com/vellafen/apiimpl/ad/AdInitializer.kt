/*
 * Startup task that registers the app-wide activity lifecycle tracker and installs a new
 * AdSessionFactory into the AdManager singleton. In debug builds only, it passes the startup's
 * enabled state to two debug switches.
 */
package com.vellafen.apiimpl.ad

import app.ads.loader.core.AdManager
import app.fragment.router.AppContext
import app.startup.autosize.AppStartup
import ad.session.AdSessionFactory
import ad.session.AppLifecycleTracker
import core.manager.SdkLauncher
import com.brilavan.core.kinetic.common.param.Utils
import com.brilavan.core.kinetic.jni.ADNative
import startup.task.core.AppInitializer

/**
 * 广告初始化器
 *
 */
internal class AdInitializer : AppInitializer() {
    override fun init() {
        AppContext.application.registerActivityLifecycleCallbacks(
            AppLifecycleTracker.getTracker()
        )

        AdManager.getInstance().setValue(AdSessionFactory())

        if (SdkLauncher.isDebug()) {
            // The flag becomes 1 when AppStartup is enabled and 0 otherwise, and ADNative and
            // Utils both receive that same value.
            val toConsole = if (AppStartup.instance.enabled){
                1
            } else {
                0
            }
            ADNative.setDebug(toConsole)
            Utils.setDB(toConsole)
        }
    }
}
