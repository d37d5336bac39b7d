/*
 * Exposes a tab host's items, TabLayout and ViewPager, and lets callers replace an item by index
 * and refresh.
 */
package app.tabs.fragment

import androidx.viewpager.widget.ViewPager
import app.tabs.host.item.TabItem
import com.google.android.material.tabs.TabLayout

interface TabContainer {

    val items: List<TabItem>

    fun refresh()

    fun setItemAt(i: Int, item: TabItem)

    val tabLayout: TabLayout

    val viewPager: ViewPager
}
