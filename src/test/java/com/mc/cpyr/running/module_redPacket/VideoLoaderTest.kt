package com.mc.cpyr.running.module_redPacket

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.redpack.AppServer
import com.alibaba.android.arouter.launcher.ARouter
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

/** The video red-packet page lays the red-packet ring over its content; a full ring books a reward. */
@RunWith(RobolectricTestRunner::class)
class VideoLoaderTest {

    @Test
    fun videoPageShowsTheRedPacketRingAndAFullRingBooksAReward() {
        val server = AppServer.server
        val before = server.coins()
        val fragment = ARouter.getInstance().build("/redpacket/video/loader").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val container = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.video_loader_container)
        assertTrue(container.getChildAt(0) is GestureLayoutView)

        // The ring fills in 15 s, then the reward is booked with the server.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 10_000
        while (server.coins() == before && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(before + 10, server.coins())
    }
}
