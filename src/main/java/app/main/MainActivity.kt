/*
 * Hosts the home tabs: a TabLayout tied to a ViewPager whose adapter shows the valid ItemStore
 * entries. onCreate wires the views, registers the tabs only while the store is empty, builds the
 * list and rebuilds it on each remote config change. refresh is the only place that rebuilds
 * items, the adapter and the tab views; setItemAt swaps one entry and passes the list to the
 * adapter again.
 */
package app.main

import android.os.Bundle
import app.ad.core.model.Listener
import app.host.activity.AdHostActivity
import androidx.viewpager.widget.ViewPager
import app.config.model.AppConfigManager
import app.home.tabs.TabRegistry
import app.sdk.helper.SdkPrepareHelper
import app.items.store.ItemStore
import app.tabs.factory.TabViewFactory
import app.tabs.fragment.TabContainer
import app.tabs.fragment.TabFragmentHelper
import app.tabs.host.item.TabItem
import app.tabs.host.pager.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import net.deandroidwk.daectstech.R

/**
 * The launcher: the home tabs of TabRegistry, each tab showing the screen its route gives.
 */
class MainActivity : AdHostActivity(), TabContainer, Listener {
    /**
     * This is the list the adapter shows, and tab position i reads items[i], so the two must match
     * the adapter's pages.
     */
    override val items = mutableListOf<TabItem>()
    override lateinit var tabLayout: TabLayout
    override lateinit var viewPager: ViewPager
    private lateinit var adapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        tabLayout = findViewById(R.id.main_tabs)
        viewPager = findViewById(R.id.main_pager)
        adapter = TabPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = items[tab.position].logTitle()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Skipped while the store already holds items, so a recreated activity does not register
        // the tabs again.
        if (ItemStore.getInstance().items.isEmpty()) {
            TabRegistry.registerTabs()
        }
        refresh()
        // The remote config names some tabs: show them once it arrives.
        AppConfigManager.getInstance().configLiveData.observe(this) { refresh() }
        SdkPrepareHelper.get().initSdk(this) {}
    }

    override fun refresh() {
        val all = ItemStore.getInstance().items
        TabFragmentHelper.attachFragments(all)
        items.clear()
        // The list is cleared and refilled in place because the selection listener and
        // TabContainer callers share this list object.
        items.addAll(TabFragmentHelper.filterValidItems(all))
        adapter.update(items)
        val creator = TabViewFactory.getInstance().creator
        for (i in items.indices) {
            // Custom views are set after the adapter update; a position with no tab yields null
            // and is skipped.
            val tab = tabLayout.getTabAt(i) ?: continue
            tab.customView = creator.create(this, tab, items[i])
        }
    }

    override fun setItemAt(i: Int, item: TabItem) {
        items[i] = item
        adapter.update(items)
    }
}
