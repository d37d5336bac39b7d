package app.reward.steps

import app.api.model.ApiResponse
import app.reward.model.RewardInfo
import app.ui.layout.token.Token
import com.alibaba.android.arouter.exception.HandlerException
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.step_reward.view.widget.progress.FloatImageProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The step reward page (/step/reward/main): its cells come from the view model, which reads the
 * rewards taken today from the balance and the day's steps from the step counter, whose route is
 * hidden (StringDecoder#129); its progress bar reads a hidden text colour (ByteStringDecoder#245).
 */
@RunWith(RobolectricTestRunner::class)
class StepRewardTest {
    private val before = AppConfig.balanceHolder

    @After
    fun restore() {
        AppConfig.balanceHolder = before
    }

    private fun taken(count: Int) {
        AppConfig.balanceHolder = ApiResponse<RewardInfo>().apply { data = RewardInfo().apply { stepReward = count } }
    }

    @Test
    fun rewardsTakenTodayShowAsClaimedCells() {
        taken(5)
        val cells = StepRewardViewModel().buildRewardItems()
        assertEquals(List(5) { Token.claimedState() }, cells.map { it.key })
        taken(6)
        assertEquals(List(6) { Token.claimedState() }, StepRewardViewModel().buildRewardItems().map { it.key })
    }

    @Test
    fun noBalanceYetGivesNoCells() {
        AppConfig.balanceHolder = null
        assertEquals(emptyList<Token>(), StepRewardViewModel().buildRewardItems())
    }

    @Test
    fun fewerTakenStopsAtTheHiddenStepCounterRoute() {
        taken(2)
        assertThrows(HandlerException::class.java) { StepRewardViewModel().buildRewardItems() }
    }

    @Test
    fun progressBarStopsAtItsHiddenTextColour() {
        val attrs = Robolectric.buildAttributeSet().build()
        val error = assertThrows(IllegalArgumentException::class.java) {
            FloatImageProgressBar(RuntimeEnvironment.getApplication(), attrs)
        }
        assertEquals(true, error.message.orEmpty().contains("color", ignoreCase = true))
    }
}
