/*
 * Loads a news limit into the shared AppServer and fetches the account so AppConfig holds that
 * limit, then opens the news loader fragment. The host is paused, and coins must stop changing. A
 * swipe sent to the GestureLayoutView must then raise the server total by the limit's value, and
 * the overlay must show it. settle advances the main-looper clock by 16 seconds, past the 15000 ms
 * duration. It then polls for three seconds of wall time so bookings through the server can land,
 * and returns the last coin total it read.
 */
package com.mc.cpyr.running.module_redPacket

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.redpack.AppServer
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The news tab's page (/redpacket/news/loader): its red-packet ring stops while the page is away and runs again when the
 * reader scrolls; the overlay shows the coins that a full ring books.
 */
@RunWith(RobolectricTestRunner::class)
class NewsLoaderTest {
    private val server = AppServer.server

    private fun settle(): Int {
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        var coins = server.coins()
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            coins = server.coins()
        }
        return coins
    }

    @Test
    fun scrollingThePausedNewsPageRunsTheRingAndAFullRingBooksTheRewardThatTheOverlayShows() {
        // value 10 is the reward checked at the end; duration 15000 ms is shorter than the 16 s
        // that each settle advances.
        server.load("""{"limits":{"news":{"count":10,"duration":15000,"value":10}}}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The bank loads its limits with the account, as the withdraw tab does at the start.
        val account = AppConfig.fetchAccountInfo(host.get())!!
        // Waits up to ten seconds for the account answer; the fragment opens only after that.
        val deadline = System.currentTimeMillis() + 10_000
        while (account.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val fragment = ARouter.getInstance().build("/redpacket/news/loader").navigation() as Fragment
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val gesture = fragment.requireView().findViewById<ViewGroup>(R.id.news_container).getChildAt(0) as GestureLayoutView

        host.pause()
        // Two settles in a row with equal totals show that the paused ring books nothing, even
        // across 32 s of looper time.
        val before = settle()
        assertEquals(before, settle())

        val now = SystemClock.uptimeMillis()
        // A 400 px upward drag from y 600 to y 200 over 80 ms, sent straight to the gesture view.
        gesture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 600f, 0))
        gesture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100f, 200f, 0))
        gesture.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 100f, 200f, 0))
        assertEquals(before + 10, settle())
        // Exactly one TextView child is expected, and for a value of 10 it reads +10.
        assertEquals("+10", (0 until gesture.childCount).map(gesture::getChildAt).filterIsInstance<TextView>().single().text.toString())
    }
}
