/*
 * Defines a home tab that, like HealthTab, routes to the water home page only when
 * AppManager.isAgreed() is true and returns null otherwise. Its icon id comes from
 * SleepApiConfig.primaryType, and logTitle records nothing.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import app.sleep.config.SleepApiConfig
import lib.net.core.call.Call

/**
 * 喝水Tab
 */
class WaterTab : TabItem() {

    override fun getTag(): String {
        return "喝水"
    }

    override fun getPosition(): Int {
        return SleepApiConfig.primaryType
    }

    override fun getType(): Int {
        return 1305
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        return if (AppManager.isAgreed()) {
            FragmentRouteObservable( "/new/water/page/new/home")
        } else null
    }

    override fun logTitle() {
    }
}
