/*
 * Opens the RPG wallet, withdraw-history and login fragments by their routes, each in a fresh
 * FragmentActivity. All of them run against the shared AppServer, whose state each test sets with
 * load. waitFor polls the main looper every 20 ms for up to ten seconds so the pages' background
 * requests can reach the UI. A timed-out wait raises nothing; the assertions after it fail
 * instead. The @After load empties withdrawals, amounts and openid between tests, and the
 * withdrawal test signs in and waits for the service's openId before it opens the wallet.
 */
package com.mc.cpyr.rpg

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.redpack.AppServer
import app.redpack.service.RedPackService
import app.redpack.shownTexts
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The RPG pages, opened by their routes: the wallet, the withdraw history and the login. */
@RunWith(RobolectricTestRunner::class)
class RpgPagesTest {

    @Before
    fun startServer() {
        // The clients read the server's address when first used.
        AppServer.server
    }

    @After
    fun clearHistory() {
        // Empties the lists and the openid that tests load, so a later test starts without
        // withdrawals, options or a bound account.
        AppServer.server.load("""{"withdrawals":[],"amounts":[],"openid":""}""")
    }

    @Test
    fun withdrawHistoryListsTheServersWithdrawals() {
        AppServer.server.load(
            """{"withdrawals":[{"date":"2026-12-01","amount":"0.3","desc":"Paid out"},""" +
                """{"date":"2026-11-20","amount":"5","desc":"Under review"}]}"""
        )
        val fragment = open("/rpg/fragment/withdraw")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rpg_withdraw_his_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) is an UNSPECIFIED spec both ways; the fixed 1080 by 1920 layout that
        // follows creates the row views that shownTexts reads.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Each row reads description, date, amount, in the order the server sent them.
        assertEquals(listOf("Paid out", "2026-12-01", "0.3", "Under review", "2026-11-20", "5"), shownTexts(list))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.rpg_withdraw_his_empty).visibility)
    }

    @Test
    fun walletShowsTheServersCoinsAndWithdrawalOptions() {
        AppServer.server.load(
            """{"coins":2500,"amounts":[{"amount":"0.3","type":1,"total_num":1,"day_num":1},""" +
                """{"amount":"5","type":2,"total_num":3,"day_num":2,"isComplete":true}]}"""
        )
        val root = open("/rpg/fragment/wallet").requireView()
        val list = root.findViewById<RecyclerView>(R.id.rpg_wallet_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals("2500", root.findViewById<TextView>(R.id.rpg_wallet_count).text.toString())
        // Each option row gives its amount and one empty text, so two options give four entries.
        assertEquals(listOf("0.3", "", "5", ""), shownTexts(list))
    }

    @Test
    fun walletWithdrawalWithinTheRedTicketsReachesTheServerAndLowersThem() {
        // The user has bound a WeChat account: signing in gives the app its openid.
        AppServer.server.load("""{"coins":2500,"openid":"wx-1","amounts":[{"amount":"1000","type":1,"total_num":1,"day_num":1}]}""")
        val login = open("/rpg/fragment/login").requireView()
        login.findViewById<CheckBox>(R.id.rpg_login_agreement_cb).isChecked = true
        login.findViewById<Button>(R.id.rpg_login_phone_btn).performClick()
        waitFor { RedPackService.getService()?.openId == "wx-1" }

        val root = open("/rpg/fragment/wallet").requireView()
        val list = root.findViewById<RecyclerView>(R.id.rpg_wallet_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        root.findViewById<View>(R.id.rpg_wallet_withdraw).performClick()
        // Waits for any change in the total, then requires exactly 2500 - 1000 = 1500 for the
        // single option of 1000.
        waitFor { AppServer.server.coins() != 2500 }

        assertEquals(1500, AppServer.server.coins())
    }

    @Test
    fun withdrawHistoryWithoutWithdrawalsShowsTheEmptyText() {
        val fragment = open("/rpg/fragment/withdraw")
        val empty = fragment.requireView().findViewById<View>(R.id.rpg_withdraw_his_empty)
        // Nothing is loaded here, so the page must show the empty text and hide the list.
        waitFor { empty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.rpg_withdraw_his_list).visibility)
    }

    @Test
    fun phoneLoginWaitsForTheAgreementThenSignsInAsTheServersUser() {
        val fragment = open("/rpg/fragment/login")
        val root = fragment.requireView()
        val before = RedPackService.getService()

        // First click with the agreement unchecked: a toast appears and the service must stay as
        // it was.
        root.findViewById<Button>(R.id.rpg_login_phone_btn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("StringDecoder#91", ShadowToast.getTextOfLatestToast())
        assertEquals(before, RedPackService.getService())

        // Loaded before the second click so that signing in yields 4321 as the red-ticket count.
        AppServer.server.load("""{"coins":4321}""")
        root.findViewById<CheckBox>(R.id.rpg_login_agreement_cb).isChecked = true
        root.findViewById<Button>(R.id.rpg_login_phone_btn).performClick()
        waitFor { RedPackService.getService()?.redTicket == 4321 }

        assertEquals(4321, RedPackService.getService()?.redTicket)
    }

    /**
     * Every call builds a new host activity, so the login and wallet pages in one test live apart
     * and share only the process-wide service.
     */
    private fun open(path: String): Fragment {
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /**
     * Returns quietly on timeout; callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
