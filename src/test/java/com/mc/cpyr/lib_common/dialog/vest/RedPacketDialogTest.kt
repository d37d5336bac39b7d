package com.mc.cpyr.lib_common.dialog.vest

import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The red-packet award dialog, opened by its route and entered as the reward flow enters it. (Once shown, its
 * money count takes a colour from a hidden string and stops.)
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {
    private fun dialog(count: Int): RedPacketDialog =
        ARouter.getInstance().build("/libcommon/cornucopia/fm/red_packet_award/dialog")
            .withFloat(StringDecoder.decode(byteArrayOf(), 130), 0f)
            .withFloat(StringDecoder.decode(byteArrayOf(), 137), 2.5f)
            .withInt(StringDecoder.decode(byteArrayOf(), 142), count)
            .navigation() as RedPacketDialog

    @Test
    fun aReleaseBuildShowsNoRewardDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog(3).enter(activity.supportFragmentManager, "red").test()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("red"))
    }
}
