/*
 * Defines a home tab that routes to the news loader when TabFragmentHelper finds a request for
 * type "4" and the agreed flag is off. Each provider lookup logs its decision through a scoped
 * logger, and logTitle triggers an ActionRunner action instead of a ReportDispatcher event.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.fragment.TabFragmentHelper
import app.tabs.host.item.TabItem
import app.common.lib.core.log.vlog.VLog
import app.action.dispatch.ActionRunner
import app.core.util.common.helper.Loading
import lib.net.core.call.Call
import net.deandroidwk.daectstech.R

/**
 * 新闻Tab
 */
class NewsTab : TabItem() {

    override fun getType(): Int {
        return 4
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        // The lookup key "4" is the same number that getType() returns, so the two values have to
        // change together.
        val newsConfig = TabFragmentHelper.findRequestByType("4") != null
                && !AppManager.isAgreed()
        getTab().info("news config $newsConfig")
        if (newsConfig) {
            return FragmentRouteObservable("/redpacket/news/loader")
        }
        Loading
        return null
    }

    override fun getTag(): String {
        return "新闻赚"
    }

    override fun getPosition(): Int {
        return R.drawable.yrl
    }

    override fun logTitle() {
        ActionRunner.runActionB91Second()
    }

    companion object {
        /**
         * Builds a new scoped logger on each call instead of keeping one in a field.
         */
        private fun getTab(): VLog.Logger {
            return VLog.scoped("home:tab:news")
        }
    }
}
