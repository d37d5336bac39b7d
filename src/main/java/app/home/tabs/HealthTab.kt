/*
 * Defines a home tab that routes to the healthy home page only when AppManager.isAgreed() is true
 * and returns null otherwise. Its icon id comes from SleepApiConfig rather than a drawable in R,
 * and logTitle records nothing.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import app.sleep.config.SleepApiConfig
import lib.net.core.call.Call

/**
 * 健康Tab
 */
class HealthTab : TabItem() {

    override fun getTag(): String {
        return "健康"
    }

    override fun getPosition(): Int {
        return SleepApiConfig.defaultType
    }

    override fun getType(): Int {
        return 1308
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        return if (AppManager.isAgreed()) {
            FragmentRouteObservable( "/new/healthy/page/new/home")
        } else null
    }

    override fun logTitle() {
    }
}
