package com.mc.cpyr.module_mirorio

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.game.reward.viewmodel.AwardViewModel
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.launcher.ARouter
import com.sunfusheng.marqueeview.MarqueeView
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The scratch-card page, opened by its own route in the full-screen container. */
@RunWith(RobolectricTestRunner::class)
class ScratchPageTest {
    private fun open(): FragmentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/open/activity/container_full")
            .withString(StringDecoder2.decode(byteArrayOf(), 113), "/mirorio/pages/home").navigation(from)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun showsTheWinnersAndGoesBack() {
        val activity = open()
        val history = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())
            .get(AwardViewModel::class.java).getHistory().value!!
        val marquee = activity.findViewById<MarqueeView>(R.id.marqueeView)
        assertEquals(history.size, marquee.childCount)
        assertEquals(history.first(), (marquee.getChildAt(0) as TextView).text.toString())

        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
