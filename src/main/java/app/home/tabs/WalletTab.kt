/*
 * Defines a home tab that routes to the wallet home page only while the agreed flag is off. In the
 * agreed state getFragmentProvider returns null.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import app.action.dispatch.ActionRunner
import lib.net.core.call.Call
import net.deandroidwk.daectstech.R

/**
 * 钱包Tab
 */
class WalletTab : TabItem() {

    override fun getTag(): String {
        return "钱包"
    }

    override fun getPosition(): Int {
        return R.drawable.o9d
    }

    override fun getType(): Int {
        return 1304
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        return if (AppManager.isAgreed()) {
            null
        } else FragmentRouteObservable("/wallet/fm/home")
    }

    override fun logTitle() {
        // Unlike the tabs that log through ReportDispatcher, this tab only runs an ActionRunner
        // action when its title is logged.
        ActionRunner.runActionB181()
    }
}
