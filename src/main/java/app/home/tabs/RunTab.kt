/*
 * Defines the running tab, the only tab in this package whose getFragmentProvider returns a route
 * in both branches: SleepApiConfig.homePath when agreed, and the running home path otherwise. It
 * reports itself as not selectable and reads its title from a string resource.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.ReportDispatcher
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import app.common.lib.core.res.text.Strings
import app.action.dispatch.ActionRunner
import app.sleep.config.SleepApiConfig
import lib.net.core.call.Call
import net.deandroidwk.daectstech.R

/**
 * 跑步Tab
 */
class RunTab : TabItem() {

    override fun getTag(): String {
        return Strings.getString(R.string.xnt)
    }

    override fun getPosition(): Int {
        return SleepApiConfig.envType
    }

    override fun getType(): Int {
        return 1300
    }

    /**
     * The tab reports false here even though its provider is non-null in both agreed states.
     */
    override fun isSelectable(): Boolean {
        return false
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        return if (AppManager.isAgreed()) {
            FragmentRouteObservable(SleepApiConfig.homePath)
        } else FragmentRouteObservable("/viRun/fragment/home")
    }

    override fun logTitle() {
        // Runs the ActionRunner action first, then logs the navigation event.
        ActionRunner.runActionA196()
        ReportDispatcher.logEvent("nav_running")
    }
}
