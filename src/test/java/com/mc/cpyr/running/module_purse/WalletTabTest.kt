/*
 * Launches MainActivity, switches its view pager to the WalletTab, clicks the purse entry and
 * takes the activity that click started through startedBy. Pressing the first toolbar child of
 * that page must finish only the page, not the home.
 */
package com.mc.cpyr.running.module_purse

import android.view.View
import android.view.ViewGroup
import app.container.startedBy
import app.home.tabs.WalletTab
import app.items.store.ItemStore
import app.main.MainActivity
import app.redpack.AppServer
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The wallet tab (money mode: surefire's money-mode run) opens its pages in a container of their own. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {

    @Test
    fun cashOutPageOpenedFromTheWalletTabClosesBackToTheHome() {
        AppServer.server
        // Drops fragments cached on the process-wide item store, so the home builds fresh ones for
        // this activity.
        ItemStore.getInstance().items.forEach { it.fragment = null }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.viewPager.currentItem = home.items.indexOfFirst { it is WalletTab }
        ShadowLooper.idleMainLooper()

        home.findViewById<View>(R.id.purse_right_entry).performClick()
        val page = startedBy(home)
        // The toolbar's first child is used as its back control.
        page.findViewById<ViewGroup>(R.id.rpg_wallet_toolbar).getChildAt(0).performClick()

        assertTrue(page.isFinishing)
        assertFalse(home.isFinishing)
    }
}
