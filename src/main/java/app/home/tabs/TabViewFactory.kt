/*
 * Builds the view for each TabLayout tab from its TabItem. The icon comes from getPosition() and
 * the text from title.
 */
package app.home.tabs

import android.content.Context
import android.view.View
import app.tabs.host.item.TabItem
import app.data.model.TabViewFunction
import app.ui.tab2.TabView
import com.google.android.material.tabs.TabLayout

/**
 * Tab视图工厂
 */
object TabViewFactory : TabViewFunction<Context, TabLayout.Tab, TabItem, View> {
    override fun create(
        context: Context,
        tab: TabLayout.Tab,
        item: TabItem,
    ): View {
        val tabView = TabView(context)
        tabView.setIcon(item.getPosition())
        tabView.setTitle(item.title)
        // 1306 is the type WithdrawTab returns, so only that tab gets showTab(). For example,
        // WalletTab returns 1304 and skips this call.
        if (item.getType() == 1306) {
            tabView.showTab()
        }
        return tabView
    }
}
