/*
 * Defines a home tab that offers the lottery dial route only when remote config allows it and the
 * agreed flag is off. getFragmentProvider reads ConfigHolder on every call, so the result follows
 * whatever config is loaded at that moment.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.ReportDispatcher
import app.proxy.config.AppConfig2
import app.proxy.config.ConfigHolder
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import app.core.util.common.helper.Loading
import lib.net.core.call.Call
import net.deandroidwk.daectstech.R

/**
 * 抽奖Tab
 */
class LotteryTab : TabItem() {

    override fun getType(): Int {
        return 1307
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        val config: AppConfig2? = ConfigHolder.getConfig()
        val reportParams = config?.sectionA
        // All four conditions must hold: a loaded config, a non-null sectionA, hasLotteryValue()
        // true, and isAgreed() false. For example, a loaded config with isAgreed() true yields
        // null.
        val lotteryConfig = config != null && reportParams != null
                && reportParams.hasLotteryValue() && !AppManager.isAgreed()
        if (lotteryConfig) {
            return FragmentRouteObservable("/lottery/dial")
        }
        Loading
        return null
    }

    override fun getTag(): String {
        return "转盘"
    }

    override fun getPosition(): Int {
        return R.drawable.xk9
    }

    override fun logTitle() {
        ReportDispatcher.logEvent("Z_tab_turntable")
    }
}
