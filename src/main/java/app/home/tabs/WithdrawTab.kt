/*
 * Defines the withdraw tab, which routes to its home route only while the agreed flag is off and
 * has no content when the flag is on.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.ReportDispatcher
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import lib.net.core.call.Call
import net.deandroidwk.daectstech.R

/**
 * 提现Tab
 */
class WithdrawTab : TabItem() {

    /**
     * TabViewFactory compares against this exact value, 1306, to call showTab() on this tab's
     * view, so changing it here alone drops that behavior.
     */
    override fun getType(): Int {
        return 1306
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        return if (AppManager.isAgreed()) {
            null
        } else FragmentRouteObservable("/viMine/fm/home")
    }

    override fun getTag(): String {
        return "提现"
    }

    override fun getPosition(): Int {
        return R.drawable.hr7
    }

    override fun logTitle() {
        ReportDispatcher.logEvent("Z_tab_red_withdrawal")
    }
}
