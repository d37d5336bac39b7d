/*
 * Checks the coin withdraw page against a local server. Each test loads two products, opens the
 * page by its route in a bare activity, and waits until the product list has items. One test reads
 * the listed amounts. The other sets a balance below every product's price, picks a row and
 * presses withdraw, then expects a toast and an unchanged balance.
 */
package com.mc.cpyr.running.withdraw

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.redpack.AppServer
import app.redpack.shownTexts
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The coin withdraw page, opened from the wallet, offers the products the server has. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    /**
     * Kept in a field so the toast test can reach the withdraw button after openProducts returns.
     */
    private lateinit var fragment: Fragment

    @Before
    fun startServer() {
        // Two products, 0.5 for 5000 coins and 20 for 200000 coins. Both cost more than the 3000
        // coins set in the toast test, so whichever row comes first, the pick exceeds the balance.
        AppServer.server.load(
            """{"products":[{"times":"1","money":"0.5","coins":"5000"},{"times":"1","money":"20","coins":"200000"}]}"""
        )
    }

    private fun openProducts(): RecyclerView {
        fragment = ARouter.getInstance().build("/withdraw/coin/main").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.withdraw_product_list)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the adapter reports items or 10 s pass. A missing adapter counts as empty.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more idle so the rows are laid out before getChildAt and the text scan use them.
        ShadowLooper.idleMainLooper()
        return list
    }

    @Test
    fun withdrawPageListsTheServersProducts() {
        val list = openProducts()
        assertEquals(2, list.adapter?.itemCount)
        val texts = shownTexts(list).joinToString(" ")
        // The joined text is also the failure message, so a failed run shows everything that was
        // displayed.
        assertTrue(texts, texts.contains("0.5") && texts.contains("20"))
    }

    @Test
    fun productAboveTheCoinsShowsTheNotEnoughToast() {
        // A balance of 3000 is below both prices (5000 and 200000).
        AppServer.server.load("""{"coins":3000}""")
        val list = openProducts()
        list.getChildAt(0).performClick()
        fragment.requireView().findViewById<View>(R.id.withdraw_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("TextDecoder#130", ShadowToast.getTextOfLatestToast())
        // The balance stays at 3000 because the refused withdraw booked nothing.
        assertEquals(3000, AppServer.server.coins())
    }
}
