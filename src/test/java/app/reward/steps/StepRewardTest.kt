/*
 * Tests the step reward page and its view model. taken() puts a balance holding a stepReward count
 * into the global AppConfig.balanceHolder, and buildRewardItems turns that count into cells, which
 * are checked by their keys. The holder present before each test is kept in a field and put back
 * afterwards, because the holder is shared across tests. The route test opens the page through
 * ARouter, checks that attaching it fails while inflating, and follows the cause chain to its
 * root.
 */
package app.reward.steps

import android.view.InflateException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.model.ApiResponse
import app.reward.model.RewardInfo
import app.ui.layout.token.Token
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.step_reward.view.StepRewardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The step reward page (/step/reward/main): its cells come from the view model, which reads the
 * rewards taken today from the balance and the day's steps from the step counter, whose route is
 * hidden (StringDecoder#129); its progress bar reads a hidden text colour (ByteStringDecoder#245),
 * so the page opened by its route stops while its layout inflates.
 */
@RunWith(RobolectricTestRunner::class)
class StepRewardTest {
    /**
     * Read when the test instance is made, before any test changes the holder.
     */
    private val before = AppConfig.balanceHolder

    @After
    fun restore() {
        AppConfig.balanceHolder = before
    }

    private fun taken(count: Int) {
        // Wraps the count in a response's data, the shape the view model reads.
        AppConfig.balanceHolder = ApiResponse<RewardInfo>().apply { data = RewardInfo().apply { stepReward = count } }
    }

    @Test
    fun rewardsTakenTodayShowAsClaimedCells() {
        taken(5)
        val cells = StepRewardViewModel().buildRewardItems()
        // Five taken rewards give five cells, each keyed as claimed; six give six.
        assertEquals(List(5) { Token.claimedState() }, cells.map { it.key })
        taken(6)
        assertEquals(List(6) { Token.claimedState() }, StepRewardViewModel().buildRewardItems().map { it.key })
    }

    @Test
    fun noBalanceYetGivesNoCells() {
        AppConfig.balanceHolder = null
        // A null holder gives an empty list, not an exception.
        assertEquals(emptyList<Token>(), StepRewardViewModel().buildRewardItems())
    }

    @Test
    fun fewerTakenStopsAtTheHiddenStepCounterRoute() {
        taken(2)
        // With two taken, building the cells reaches the step counter's route, and ARouter throws
        // HandlerException.
        assertThrows(HandlerException::class.java) { StepRewardViewModel().buildRewardItems() }
    }

    @Test
    fun pageOpenedByItsRouteStopsAtTheBarsHiddenTextColour() {
        // navigation() with no context returns the object the route maps to, cast here to
        // Fragment.
        val page = ARouter.getInstance().build("/step/reward/main").navigation() as Fragment
        assertTrue(page is StepRewardFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow inflates the layout synchronously, so the InflateException surfaces inside
        // this block.
        val error = assertThrows(InflateException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        // generateSequence follows the cause links until one is null, so last() is the innermost
        // throwable.
        val cause = generateSequence<Throwable>(error) { it.cause }.last()
        assertTrue(cause is IllegalArgumentException && cause.message.orEmpty().contains("color", ignoreCase = true))
    }
}
