package com.mc.cpyr.chat.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The popularity page, opened by its own route in the full-screen container. */
@RunWith(RobolectricTestRunner::class)
class PopularityPageTest {
    private fun open(): FragmentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/open/activity/container_full")
            .withString(StringDecoder2.decode(byteArrayOf(), 113), "/chat/fragment/popularity").navigation(from)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun showsTodaysPopularityAndClosesThePage() {
        val activity = open()
        val popularity = activity.findViewById<TextView>(R.id.popularityText).text.toString()
        assertTrue(popularity, Regex("2[23]\\d人").matches(popularity))
        activity.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
