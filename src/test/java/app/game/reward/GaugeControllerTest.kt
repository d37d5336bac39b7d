package app.game.reward

import app.core.util.common.misc.LotteryDispatcher
import com.mc.cpyr.lib_common.utils.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gauge that App sets up: amounts come from the tier table of the current game mode. */
@RunWith(RobolectricTestRunner::class)
class GaugeControllerTest {
    private val gauge = GaugeController.instance

    private fun rollIn(model: Model): Float {
        LotteryDispatcher.setCurrentModel(model)
        ShadowLooper.idleMainLooper()
        return gauge.step()
    }

    @Test
    fun amountComesFromTheModesTierTableInThousandths() {
        // Progress starts at the base value 0: the first tier of each table, divided by 1000.
        val custom = rollIn(Model.CUSTOM)
        assertTrue("$custom", custom in 5f..8f)
        val lottery = rollIn(Model.LOTTERY)
        assertTrue("$lottery", lottery in 1f..2f)
        // With the VIP multiplier a table without bonuses (1 by default) keeps its amount.
        val vip = gauge.step(adDispatcher = true)
        assertTrue("$vip", vip in 1f..2f)
    }

    @Test
    fun valueStaysBetweenZeroAndTheLimit() {
        ShadowLooper.idleMainLooper()
        gauge.addValue(500f)
        assertEquals(99.5f, gauge.getValue())
        assertTrue(gauge.isMaxed())
        gauge.subtractValue(500f)
        assertEquals(0f, gauge.getValue())
        assertFalse(gauge.isMaxed())
        assertEquals(100f, gauge.maxValue())
    }
}
