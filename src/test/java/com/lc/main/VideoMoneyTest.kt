/*
 * Starts a local VideoMoneyServer for each test and points the app at it through the
 * app.video.baseUrl system property. It then opens the withdraw-history fragment by its route. The
 * list must show the server's withdrawals, or hide itself and show the empty text when none are
 * loaded. showHistory polls the main looper until the list fills or a deadline passes. Setup sets
 * the property before any page opens, and teardown clears it before stopping the server.
 */
package com.lc.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.redpack.shownTexts
import net.deandroidwk.daectstech.R
import app.video.money.server.VideoMoneyServer
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The video-money withdraw history lists the withdrawals that the server keeps. */
@RunWith(RobolectricTestRunner::class)
class VideoMoneyTest {
    private lateinit var server: VideoMoneyServer

    @Before
    fun startServer() {
        server = VideoMoneyServer.start(false)
        System.setProperty("app.video.baseUrl", server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared before the stop so that no later page in the same process is sent to the stopped
        // server's address.
        System.clearProperty("app.video.baseUrl")
        server.stop()
    }

    @Test
    fun withdrawHistoryListsTheServersWithdrawals() {
        server.load(
            """{"cashHistory":[{"date":"2026-11-02","amount":"0.30","desc":"withdraw","orderId":"w1"},
            {"date":"2026-12-05","amount":"2.50","desc":"withdraw","orderId":"w2"}]}"""
        )
        val list = showHistory()
        assertEquals(2, list.adapter?.itemCount)
        // The item count is checked right after the wait; one more idle lets the rows bind before
        // their texts are read.
        ShadowLooper.idleMainLooper()
        val texts = shownTexts(list).joinToString(" ")
        assertTrue(texts, texts.contains("2026-11-02") && texts.contains("2.50"))
    }

    @Test
    fun noWithdrawalsShowsTheEmptyState() {
        // Nothing is loaded here, so the list never fills and showHistory ends on its short grace
        // after the request, not the full ten seconds.
        val list = showHistory()
        assertEquals(View.GONE, list.visibility)
        val empty = list.rootView.findViewById<View>(R.id.mine_withdraw_his_empty_tv)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    private fun showHistory(): RecyclerView {
        val fragment = ARouter.getInstance().build("/video/money/mine/withdraw_his").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = findList(fragment.requireView())!!
        // Ten-second cap, kept in a var because it is shortened once the request is seen: if
        // getCashHistory shows up at time t, the loop ends by t + 500 ms even when the list stays
        // empty.
        var deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            // Once the history was asked for, its answer gets a moment to reach the page.
            if ("getCashHistory" in server.requests()) deadline = minOf(deadline, System.currentTimeMillis() + 500)
        }
        return list
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * has none; showHistory asserts that one exists with !!.
     */
    private fun findList(view: android.view.View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
