/*
 * Defines a home tab whose content comes from a conversation-list route only while
 * AppManager.isAgreed() is false; when it is true the tab has no fragment source at all.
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
 * 群聊Tab
 */
class GroupChatTab : TabItem() {

    override fun getType(): Int {
        return 900
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        // A null provider leaves this tab empty in the agreed state, the reverse of HealthTab and
        // WaterTab, which route only when agreed.
        return if (AppManager.isAgreed()) {
            null
        } else FragmentRouteObservable("/chat/fragment/conversationList")
    }

    override fun getTag(): String {
        return "红包群"
    }

    override fun getPosition(): Int {
        return R.drawable.lbj
    }

    override fun logTitle() {
        ReportDispatcher.logEvent("Z_tab_red")
    }
}
