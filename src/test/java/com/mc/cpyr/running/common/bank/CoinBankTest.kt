/*
 * Calls AppConfig.updateBalance twice in a row against the shared AppServer. The first call
 * returns a LiveData answer. The second returns null while the first is in flight. Once the answer
 * arrives, countLiveData must equal the server's earlier total plus 30, and requestInFlight must
 * be cleared.
 */
package com.mc.cpyr.running.common.bank

import androidx.fragment.app.FragmentActivity
import app.redpack.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The coin bank books the reward it asks for with the app server and publishes the new coin total. */
@RunWith(RobolectricTestRunner::class)
class CoinBankTest {
    @Before
    fun startServer() {
        // Touched first so the server exists before AppConfig's client is used.
        AppServer.server
    }

    /**
     * Polls every 20 ms for up to ten seconds and returns without failing on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun rewardRaisesTheCoinTotalAndAnotherWaitsForTheFirst() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val before = AppServer.server.coins()
        val answer = AppConfig.updateBalance(activity, GoldType.NEWS, "30")!!
        // While the first request runs, a second one is refused.
        assertEquals(null, AppConfig.updateBalance(activity, GoldType.NEWS, "30"))
        waitFor { answer.value != null }
        assertTrue("${answer.value}", answer.value != null)
        waitFor { AppConfig.countLiveData.value == before + 30 }
        assertEquals(before + 30, AppConfig.countLiveData.value)
        assertTrue(!AppConfig.requestInFlight.get())
    }
}
