/*
 * Turns tab configuration entries into fragments and keeps a TabLayout's tabs in step with a list
 * of TabItem objects. Tabs are addressed by an integer type id: indexOfType maps it to a list
 * position, findTabView maps that to a tab, and the badge methods update the tab's Badgeable
 * custom view. State and position changes go out as local broadcasts carrying the id and the new
 * value. attachFragments fills in missing fragments, and filterValidItems then drops disabled or
 * fragment-less items, so call them in that order.
 */
package app.tabs.fragment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import title.subtitle.subtitle.AdSlot2.FragmentFuture
import app.host.activity.AdHostActivity
import app.tabs.factory.Badgeable
import app.tabs.host.item.TabItem
import app.tabs.log.TaggedLogger
import app.fragment.route.FragmentRouter
import app.fragment.route.FragmentLoader
import app.launch.AppManager
import app.proxy.config.ConfigHolder as AppSettingsStore
import ads.config.model.TabsConfig
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper

object TabFragmentHelper {

    init {
        // Runs the string decoder once when the object is loaded
        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 110)
    }

    /**
     * Picks a builder by the entry's type string; both known types and any unknown type end in a
     * FragmentFuture, so a failure comes back as a failed future rather than a thrown exception.
     */
    fun createFragment(
        activity: FragmentActivity,
        reqJson: TabsConfig.TabItem,
        checkChannel: Boolean = true
    ): FragmentFuture<Fragment> {
        return when(reqJson.type) {
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 104) -> {
                // The first type is built through FragmentRouter only while AppManager.isAgreed()
                // returns false; when it returns true the future fails at once. The router gets
                // checkChannel and a fixed false.
                if (AppManager.isAgreed())
                    FragmentFuture.failed(IllegalStateException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 33)))
                else
                    FragmentRouter(reqJson, activity, checkChannel, false).createFragment()
            }
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 237) -> {
                // FragmentLoader takes an AdHostActivity, so for the second type any other host
                // activity gets a failed future instead.
                if (activity is AdHostActivity)
                    FragmentLoader(activity, reqJson).load()
                else
                    FragmentFuture.failed(IllegalStateException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 165)))
            }
            else -> FragmentFuture.failed(IllegalStateException(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 131)))
        }
    }

    fun updateBadge(
        tabLayout: TabLayout,
        tabs: List<TabItem>,
        tabIdentifier: Int,
        visible: Boolean
    ) {
        // When no tab matches the id, the call logs the id and returns without changing anything.
        val tab = findTabView(tabLayout, tabs, tabIdentifier)

        if (tab == null) {
            TaggedLogger.logDebug(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 142),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 17) + tabIdentifier
            )
            return
        }
        // The safe cast yields null for a missing or non-Badgeable custom view, so the badge is
        // skipped silently, with no log.
        val view = tab.customView as? Badgeable
        view?.setBadge(visible)
    }

    fun broadcastTabState(
        context: Context,
        tabIdentifier: Int,
        enabled: Boolean
    ) {
        TaggedLogger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 89),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 94) + tabIdentifier +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 52) + enabled
        )
        // The intent goes through LocalBroadcastManager, so only receivers registered with it in
        // this process see it; they read the id and flag from these two extras.
        val intent = Intent(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 251))
        intent.putExtra(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 211), tabIdentifier)
        intent.putExtra(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 138), enabled)
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
    }

    fun findTabView(
        tabLayout: TabLayout,
        tabs: List<TabItem>,
        tabIdentifier: Int
    ): TabLayout.Tab? {
        // This assumes the order of tabs matches the order in tabLayout: if type 7 sits at index 2
        // in the list, getTabAt(2) is returned whatever that tab shows. getTabAt gives null for an
        // index beyond the layout.
        val tabIndex = indexOfType(tabs, tabIdentifier)
        if (tabIndex < 0) {
            TaggedLogger.logDebug(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 148),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 3) + tabIdentifier
            )
            return null
        }
        return tabLayout.getTabAt(tabIndex)
    }

    fun broadcastTabPosition(
        context: Context,
        tabIdentifier: Int,
        newPosition: Int
    ) {
        TaggedLogger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 54),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 153) + tabIdentifier +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 56) + newPosition
        )
        val intent = Intent(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 202))
        intent.putExtra(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 144), tabIdentifier)
        intent.putExtra(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 181), newPosition)
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
    }

    /**
     * A linear scan returns the first match. With duplicate type ids, the later items are never
     * found. An empty list or no match gives -1.
     */
    fun indexOfType(items: List<TabItem>, typeId: Int): Int {
        for (i in items.indices) {
            if (items[i].getType() == typeId) {
                return i
            }
        }
        return -1
    }

    fun updateBadgeCount(
        tabLayout: TabLayout,
        tabs: List<TabItem>,
        tabIdentifier: Int,
        count: Int
    ) {
        val tab = findTabView(tabLayout, tabs, tabIdentifier)
        if (tab == null) {
            TaggedLogger.logDebug(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 49),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 213) + tabIdentifier
            )
            return
        }
        // Same lookup as updateBadge, but it calls the setBadge overload that takes a count
        // instead of a visibility flag.
        val view = tab.customView as? Badgeable
        view?.setBadge(count)
    }

    fun findRequestInList(
        typeOfRequests: List<TabsConfig.TabItem?>,
        typeIn: String
    ): TabsConfig.TabItem? {
        // Null entries never match, because req?.type is null and typeIn is not. The first entry
        // with the type wins.
        for (req in typeOfRequests) {
            if (req?.type == typeIn) {
                return req
            }
        }
        return null
    }

    fun attachFragments(items: List<TabItem>) {
        TaggedLogger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 46),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 76)
        )
        for (item in items) {
            if (!item.isEnabled) {
                TaggedLogger.logDebug(
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 102),
                    oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 146) + item.title +
                        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 201)
                )
                continue
            }
            // Items that already hold a fragment are kept, so repeated calls do not rebuild them.
            if (item.fragment != null) {
                continue
            }
            // Build the fragment directly, falling back to the item's provider
            val fragment =  try {
                // If createFragment throws, the provider is not tried. The exception is printed
                // and the item's fragment is set to null.
                item.createFragment() ?: item.getFragmentProvider()?.get()
            } catch (t: Throwable) {
                t.printStackTrace(); null
            }
            item.fragment = fragment
        }
        TaggedLogger.logDebug(
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 147),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 156)
        )
    }

    fun filterValidItems(items: List<TabItem>): List<TabItem> {
        // Works on a copy, so the caller's list is unchanged. Removing through the iterator avoids
        // a ConcurrentModificationException during the loop.
        val result: MutableList<TabItem> = items.toMutableList()
        val it = result.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (!item.isEnabled || item.fragment == null) {
                it.remove()
            }
        }
        return result
    }

    fun findRequestByType(typeKey: String): TabsConfig.TabItem? {
        // Reads the stored configuration fresh on every call, so it reflects the latest config.
        val requests = collectRequests()
        return findRequestInList(requests, typeKey)
    }

    fun collectRequests(): List<TabsConfig.TabItem?> {
        val list: MutableList<TabsConfig.TabItem?> = ArrayList()
        // Each line reads the config again. The list always has four slots in this order, and a
        // slot is null when the config, sectionC or that tab is absent.
        list.add(AppSettingsStore.getConfig()?.sectionC?.tab1)
        list.add(AppSettingsStore.getConfig()?.sectionC?.tab2)
        list.add(AppSettingsStore.getConfig()?.sectionC?.tab3)
        list.add(AppSettingsStore.getConfig()?.sectionC?.tab4)
        return list
    }
}
