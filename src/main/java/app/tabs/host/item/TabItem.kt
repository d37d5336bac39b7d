/*
 * Describes one tab. Subclasses supply its type, position, tag and fragment provider, and both the
 * title and the analytics event reuse the tag.
 */
package app.tabs.host.item

import androidx.fragment.app.Fragment
import app.launch.ReportDispatcher as AnalyticsReporter
import lib.net.core.call.Call

abstract class TabItem {

    /**
     * This must be set before the adapter pages to this item, because getItem dereferences it with
     * !!.
     */
    var fragment: Fragment? = null

    val title: String
        get() = getTag()

    open fun logTitle() {
        AnalyticsReporter.instance.reportEvent(getTag())
    }

    abstract fun getType(): Int

    abstract fun createFragment(): Fragment?

    /** 日志和上报tag */
    abstract fun getTag(): String

    abstract fun getPosition(): Int

    abstract fun getFragmentProvider(): Call<Fragment>?

    open fun isSelectable(): Boolean = true

    open val isEnabled: Boolean
        get() = true
}
