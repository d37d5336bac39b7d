/*
 * Exercises RewardController's double-coin dialog in two ways. Both set the quiz's game mode, note
 * the gauge value, open the dialog through showRewardFor and find it by its fragment tag. The
 * first test closes the dialog and expects one grant equal to what the dialog paid. The second
 * starts a local config server that names a video position, presses claim and runs the ad activity
 * that was started, then expects the amount to be paid twice but granted once. Each finally block
 * subtracts what was paid and sets DensityUtil.model back to LOTTERY.
 */
package phrase.data

import app.ads.idleUntil
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.reward.dialog.GoldRewardDialog2
import app.core.util.common.misc.DensityUtil
import app.core.util.common.misc.LotteryDispatcher
import app.game.reward.GaugeController
import com.mc.cpyr.lib_common.utils.Model
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.ads.loader.core.ConfigHolder
import app.launch.AppManager
import com.brilavan.core.kinetic.server.ConfigServer
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The idiom quiz's reward: RewardController opens the double-coin dialog, which pays into the gauge and reports back. */
@RunWith(RobolectricTestRunner::class)
class RewardControllerTest {
    @Test
    fun goldRewardDialogPaysItsAmountAndItsCloseGrantsTheReward() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A shared singleton whose value outlasts the test, which is why finally subtracts the
        // difference.
        val gauge = GaugeController.instance
        // The quiz's game mode picks the gauge's tier table.
        LotteryDispatcher.setCurrentModel(Model.PHRASE)
        gauge.ensureGauge()
        // Lets work posted by ensureGauge finish before the starting value is read.
        shadowOf(Looper.getMainLooper()).idle()
        val before = gauge.getValue()
        val granted = mutableListOf<Float>()
        val controller = RewardController.Builder().withListener(object : RewardController.RewardListener {
            override fun onRewardGranted(amount: Float) {
                granted += amount
            }

            override fun onAward(prize: Float, index: Int, awardType: com.mc.cpyr.lib_common.dialog.GameAwardType) {}
        }).instance
        try {
            controller.showRewardFor(host, true, 1)
            val tag = StringDecoder.decode(byteArrayOf(), 114)
            // The dialog is added asynchronously, so the test waits until its view exists before
            // casting.
            idleUntil { host.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            val dialog = host.supportFragmentManager.findFragmentByTag(tag) as GoldRewardDialog2
            // The dialog pays when it is shown: the gauge has already risen before any click.
            val paid = gauge.getValue() - before
            assertTrue(paid > 0f)

            // The close button becomes visible only after a while, so the test waits instead of
            // clicking at once.
            idleUntil { dialog.binding.closeView.visibility == View.VISIBLE }
            dialog.binding.closeView.performClick()
            idleUntil { granted.isNotEmpty() }
            assertEquals(1, granted.size)
            // The grant equals what the dialog paid, within 0.001 for float rounding: a payment of
            // 0.3 gives a grant of 0.3.
            assertEquals(paid, granted[0], 0.001f)
        } finally {
            // Takes back exactly what the test added, so the gauge ends where it started.
            gauge.subtractValue(gauge.getValue() - before)
            DensityUtil.model = Model.LOTTERY
        }
    }

    @Test
    fun claimingWatchesTheRewardVideoAndPaysTheAmountAgain() {
        val server = ConfigServer.start()
        val position = TextDecoder.decode(byteArrayOf(), 102)
        // The first position's name is the one the code computes, with id 2001; a spare video
        // position follows.
        server.setAdConfig("""{"positions":[{"name":"$position","type":"video","id":"2001"},{"name":"spare","type":"video","id":"2002"}]}""")
        // Points the ad config fetch at the local server; finally clears it again.
        System.setProperty(ConfigServer.URL_SETTING, server.adConfigUrl())
        val gauge = GaugeController.instance
        LotteryDispatcher.setCurrentModel(Model.PHRASE)
        gauge.ensureGauge()
        val before = gauge.getValue()
        try {
            AppManager.getConfigHolder().start()
            // Waits until the loaded config's top task lists the position, so a video ad can be
            // requested when claim is pressed.
            idleUntil { ConfigHolder.getInstance().topTask?.items?.any { it.name == position } == true }
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val granted = mutableListOf<Float>()
            RewardController.Builder().withListener(object : RewardController.RewardListener {
                override fun onRewardGranted(amount: Float) {
                    granted += amount
                }

                override fun onAward(prize: Float, index: Int, awardType: com.mc.cpyr.lib_common.dialog.GameAwardType) {}
            }).instance.showRewardFor(host, true, 1)
            val tag = StringDecoder.decode(byteArrayOf(), 114)
            idleUntil { host.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            val dialog = host.supportFragmentManager.findFragmentByTag(tag) as GoldRewardDialog2
            // once is what the dialog paid when it was shown.
            val once = gauge.getValue() - before

            dialog.binding.claimButton.performClick()
            // Robolectric records an activity start without launching it, so the test builds
            // AdActivity from the recorded intent and runs it to resumed.
            val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            // Only a second payment can push the gauge past 1.5 × once: with once = 0.4 the test
            // waits for more than 0.6.
            idleUntil { gauge.getValue() - before > once * 1.5f }
            // Closing the ad is what triggers the grant; the close button is found by its × text.
            closeButton(ad.get().window.decorView)!!.performClick()
            idleUntil { granted.isNotEmpty() }
            ad.pause().stop().destroy()

            // Paid twice (0.4 + 0.4 = 0.8), yet the listener received the first amount only once.
            assertEquals(once * 2, gauge.getValue() - before, 0.001f)
            assertEquals(listOf(once), granted.map { it })
        } finally {
            System.clearProperty(ConfigServer.URL_SETTING)
            server.stop()
            gauge.subtractValue(gauge.getValue() - before)
            DensityUtil.model = Model.LOTTERY
        }
    }

    /**
     * Depth-first search for a TextView whose text is exactly ×; returns null when there is none.
     */
    private fun closeButton(view: View): View? {
        if (view is android.widget.TextView && view.text == "×") return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) closeButton(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
