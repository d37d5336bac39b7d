package app.tabs.host.item

import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsReporter
import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.oO0oooO0_2

abstract class TabItem {

    var fragment: Fragment? = null

    var title: String = ""

    open fun logTitle() {
        AnalyticsReporter.instance.reportEvent(tag)
    }

    abstract fun getType(): Int

    abstract fun createFragment(): Fragment

    /** 日志和上报tag */
    abstract val tag: String

    abstract val position: Int

    abstract val fragmentProvider: oO0oooO0_2<Fragment>

    open val isSelectable: Boolean
        get() = true

    open val isEnabled: Boolean
        get() = true
}
