/*
 * Opens the reward dialogs in a fresh activity through GateLauncher and finds them by tag in the
 * fragment manager. The countdown dialog hides its close view until the count ends, and its close
 * passes -2 to the launch callback. The reward ad dialog's subtitle ends with the seconds it was
 * given. With GaugeController full, launching adds no dialog.
 */
package app.ads

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.reward.dialog.CountdownDialogFragment
import app.ad.reward.dialog.GateLauncher
import app.ad.reward.dialog.RewardAdFragment
import app.game.reward.GaugeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reward dialogs as the games open them: through GateLauncher, with the dialogs' own gate. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {
    private lateinit var host: FragmentActivity

    @Before
    fun startHost() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun giftDialogCountsDownThenItsCloseGivesTheCancelCode() {
        val results = mutableListOf<Int>()
        GateLauncher(host).launch(CountdownDialogFragment.newInstance(), host.supportFragmentManager, "gift") { results += it }
        // The dialog is shown asynchronously, so the test waits until the tagged fragment has a
        // view before it touches the binding.
        idleUntil { host.supportFragmentManager.findFragmentByTag("gift")?.view != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("gift") as CountdownDialogFragment
        assertEquals(View.GONE, dialog.binding.closeView.visibility)

        // Four seconds later the count is done and the close view shows.
        idleUntil { dialog.binding.closeView.visibility == View.VISIBLE }
        // When the count is done, its text is empty.
        assertEquals("", dialog.binding.countdownText.text.toString())
        dialog.binding.closeView.performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(-2), results)
    }

    @Test
    fun rewardAdDialogShowsTheSecondsItIsGiven() {
        GateLauncher(host).launch(RewardAdFragment.newInstance(3), host.supportFragmentManager, "reward") {}
        idleUntil { host.supportFragmentManager.findFragmentByTag("reward")?.view != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("reward") as RewardAdFragment
        assertTrue(dialog.binding.subtitle.text.endsWith("3"))
    }

    @Test
    fun aFullGaugeKeepsTheDialogsClosed() {
        val gauge = GaugeController.instance
        val before = gauge.getValue()
        // Adding the maximum fills the gauge whatever it held. The finally block subtracts the
        // difference so the shared singleton goes back to its starting value for the other tests.
        gauge.addValue(gauge.maxValue())
        try {
            GateLauncher(host).launch(CountdownDialogFragment.newInstance(), host.supportFragmentManager, "gift") {}
            // Waits until a dialog appears or the host closes; a launch that adds nothing simply
            // runs out idleUntil's rounds, and the null check below decides the test.
            idleUntil { host.supportFragmentManager.findFragmentByTag("gift") != null || host.isFinishing }
            assertNull(host.supportFragmentManager.findFragmentByTag("gift"))
        } finally {
            gauge.subtractValue(gauge.getValue() - before)
        }
    }
}
