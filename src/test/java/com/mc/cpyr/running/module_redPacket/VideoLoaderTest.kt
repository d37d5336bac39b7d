/*
 * Drives the video red-packet page end to end under Robolectric. A local server gets a news limit,
 * and the account fetch is awaited so the bank has that limit. The page is built by its route and
 * attached to a bare activity. The test then moves the main looper past the ring's duration and
 * polls the server's coin count. The order matters because the limits must be in place before the
 * page is added, since the booked amount is compared with the limit's value.
 */
package com.mc.cpyr.running.module_redPacket

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.redpack.AppServer
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The video red-packet page lays the red-packet ring over its content; a full ring books the amount that
 * the bank's limit names (the news kind's: no video feed shows, its config key is hidden).
 */
@RunWith(RobolectricTestRunner::class)
class VideoLoaderTest {

    /**
     * Polls done and idles the main looper between tries, for at most 10 s. On timeout it returns
     * without failing, so the assertion after it is what reports a hang.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            // The short real-time sleep gives work on other threads a chance to finish before the
            // next poll.
            Thread.sleep(20)
        }
    }

    @Test
    fun videoPageShowsTheRedPacketRingAndAFullRingBooksTheLimitsAmount() {
        val server = AppServer.server
        // A duration of 15000 ms fits inside the 16 s the looper is advanced below. A value of 25
        // is what the last assertion expects to be added to the coins.
        server.load("""{"limits":{"news":{"count":10,"duration":15000,"value":25}}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The bank loads its limits with the account, as the withdraw tab does at the start.
        val account = AppConfig.fetchAccountInfo(activity)!!
        // Blocks until the account fetch has delivered a value, so the limits exist before the
        // page reads them.
        waitFor { account.value != null }
        // The count before the ring, so the check measures only this reward: 100 before must give
        // 125 after.
        val before = server.coins()
        val fragment = ARouter.getInstance().build("/redpacket/video/loader").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val container = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.video_loader_container)
        // Only index 0 is checked, so the ring must be the container's first child.
        assertTrue(container.getChildAt(0) is GestureLayoutView)

        // The ring fills in 15 s, then the reward is booked with the server.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        // The booking is not tied to the looper's clock, so the test polls in real time for the
        // change before asserting.
        waitFor { server.coins() != before }
        assertEquals(before + 25, server.coins())
    }
}
