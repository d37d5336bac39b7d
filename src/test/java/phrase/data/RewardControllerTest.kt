package phrase.data

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.reward.dialog.GoldRewardDialog2
import app.core.util.common.misc.DensityUtil
import app.core.util.common.misc.LotteryDispatcher
import app.game.reward.GaugeController
import com.mc.cpyr.lib_common.utils.Model
import app.util.text.codec.strings.StringDecoder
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
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun goldRewardDialogPaysItsAmountAndItsCloseGrantsTheReward() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val gauge = GaugeController.instance
        // The quiz's game mode picks the gauge's tier table.
        LotteryDispatcher.setCurrentModel(Model.PHRASE)
        gauge.ensureGauge()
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
            idleUntil { host.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            val dialog = host.supportFragmentManager.findFragmentByTag(tag) as GoldRewardDialog2
            val paid = gauge.getValue() - before
            assertTrue(paid > 0f)

            idleUntil { dialog.binding.closeView.visibility == View.VISIBLE }
            dialog.binding.closeView.performClick()
            idleUntil { granted.isNotEmpty() }
            assertEquals(1, granted.size)
            assertEquals(paid, granted[0], 0.001f)
        } finally {
            gauge.subtractValue(gauge.getValue() - before)
            DensityUtil.model = Model.LOTTERY
        }
    }
}
