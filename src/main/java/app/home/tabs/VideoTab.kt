/*
 * Defines a home tab that routes to the video money home page only when AppManager.isAgreed() is
 * false, and offers no content source when it is true.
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
 * 视频Tab
 */
class VideoTab : TabItem() {

    override fun getType(): Int {
        return 1600
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        return if (AppManager.isAgreed()) {
            null
        } else FragmentRouteObservable("/video/money/home")
    }

    override fun getTag(): String {
        return "视频"
    }

    override fun getPosition(): Int {
        return R.drawable.r5f
    }

    override fun logTitle() {
        // Logs a fixed event name through ReportDispatcher each time logTitle is called on this
        // tab.
        ReportDispatcher.logEvent("Z_tab_video")
    }
}
