/*
 * Opens the scratch-card route in the full-screen container twice. The first test compares the
 * winners marquee with AwardViewModel's history and presses back. The second taps scratch with a
 * served ad position and checks that exactly one dialog appears. The gauge must move only by what
 * that dialog pays. Its finally block undoes the gauge change and stops the served positions.
 */
package com.mc.cpyr.module_mirorio

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ads.serveAdPositions
import app.ads.stopServing
import app.game.reward.GaugeController
import app.game.reward.viewmodel.AwardViewModel
import com.app.core.common.dialog.RewardResultDialog
import com.sunfusheng.marqueeview.MarqueeView
import net.deandroidwk.daectstech.R
import app.container.openInContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The scratch-card page, opened by its own route in the full-screen container. */
@RunWith(RobolectricTestRunner::class)
class ScratchPageTest {
    @Test
    fun showsTheWinnersAndGoesBack() {
        val activity = openInContainer("/mirorio/pages/home")
        // Taken from the activity's store, so this is the page's instance if the page used the
        // activity as owner; the marquee then needs one child per entry, with the first entry
        // shown first.
        val history = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())
            .get(AwardViewModel::class.java).getHistory().value!!
        val marquee = activity.findViewById<MarqueeView>(R.id.marqueeView)
        assertEquals(history.size, marquee.childCount)
        assertEquals(history.first(), (marquee.getChildAt(0) as TextView).text.toString())

        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode: the page's window is visible, so its animation plays
    fun oneTapGivesOneScratchResultPaidOnce() {
        // A single scratch position of video type, served only for this test.
        val server = serveAdPositions("""{"positions":[{"name":"scratch","type":"video","id":"7001"}]}""")
        val gauge = GaugeController.instance
        val before = gauge.getValue()
        try {
            val activity = openInContainer("/mirorio/pages/home")
            activity.findViewById<View>(R.id.scratchButton).performClick()
            // Thirty rounds of 100 ms of looper time plus 20 ms of real sleep give the animation
            // about 3 s of clock and any background step about 0.6 s.
            repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            assertEquals(1, dialogs.size)
            // A reward dialog pays its amount when shown; the gold path shows the reward ad first and pays after it.
            val paid = (dialogs.single() as? RewardResultDialog)?.requireArguments()?.getFloat(RewardResultDialog.KEY_AMOUNT) ?: 0f
            // paid is 0 when the one dialog is not a RewardResultDialog, so in that case the gauge
            // must be unchanged.
            assertEquals(before + paid, gauge.getValue(), 0.001f)
        } finally {
            gauge.subtractValue(gauge.getValue() - before)
            server.stopServing()
        }
    }
}
