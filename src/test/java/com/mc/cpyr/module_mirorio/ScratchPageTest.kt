package com.mc.cpyr.module_mirorio

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.game.reward.viewmodel.AwardViewModel
import com.sunfusheng.marqueeview.MarqueeView
import net.deandroidwk.daectstech.R
import app.container.openInContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scratch-card page, opened by its own route in the full-screen container. */
@RunWith(RobolectricTestRunner::class)
class ScratchPageTest {
    @Test
    fun showsTheWinnersAndGoesBack() {
        val activity = openInContainer("/mirorio/pages/home")
        val history = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())
            .get(AwardViewModel::class.java).getHistory().value!!
        val marquee = activity.findViewById<MarqueeView>(R.id.marqueeView)
        assertEquals(history.size, marquee.childCount)
        assertEquals(history.first(), (marquee.getChildAt(0) as TextView).text.toString())

        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
