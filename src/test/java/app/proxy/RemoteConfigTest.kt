/*
 * Tests the remote config and the app-versions worker against the shared AppServer. The main test
 * starts MainActivity with no config served, waits for the failed first fetch, loads a config, and
 * waits for the timed retry to rebuild the home tabs. It then checks that a fresh AppConfigManager
 * still gets the first config after the server is emptied. waitFor moves the main looper forward
 * in 100 ms steps and sleeps between them, since the work runs on other threads, until its
 * condition holds or its timeout passes.
 */
package app.proxy

import app.config.model.AppConfigManager
import app.main.MainActivity
import app.proxy.delay.AppVersionsWorker
import app.redpack.AppServer
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigTest {
    /** Runs the main looper until [done] holds (the workers run on WorkManager's threads). */
    private fun waitFor(timeout: Long = 20_000, done: () -> Boolean) {
        // Each pass runs the main-looper tasks due in the next 100 ms, then sleeps so background
        // threads can progress. The loop ends early once done() holds; on timeout it simply
        // returns and leaves the caller's assert to fail.
        val end = System.currentTimeMillis() + timeout
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * The app keeps the config, and its workers their counts, for the whole run: these tests take
     * a sandbox of their own (fresh app classes), with the app-server stand-in of that sandbox.
     * The setting goes back to the other tests' server afterwards.
     */
    private val otherServer: String? = System.getProperty("app.api.baseUrl")

    @After
    fun restoreTheSetting() {
        // A null value is cleared instead of set, because System.setProperty rejects a null value.
        if (otherServer == null) System.clearProperty("app.api.baseUrl") else System.setProperty("app.api.baseUrl", otherServer)
    }

    @Test
    fun aConfigServedAfterTheFirstStartNamesTheLotteryAndNewsTabsOnTheRetryAndIsKept() {
        // In money mode (surefire's money-mode run). The first start finds no config on the server.
        val server = AppServer.server
        // setup() takes the activity through create, start and resume, which starts the first
        // config fetch.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppConfigManager.getInstance().configValue != null }
        // configValue is already set but is not a success: the first fetch found no config on the
        // server.
        assertEquals(false, AppConfigManager.getInstance().configValue?.isSuccess())
        // The config's section a turns the lottery on; its tab list names a news tab (type 4).
        server.load(
            """{"appConfig":{"appCfg/v32":{"sectionA":{"lottery":"StringDecoder#87"},"sectionC":{"tab2":{"type":"4"}}}}}"""
        )
        // The config check asks again 30 s later; the retry fetches from the server.
        waitFor(60_000) { activity.items.size > 5 }

        // After the retry, the config is a success and the tab list has been rebuilt from it.
        assertEquals(true, AppConfigManager.getInstance().configValue?.isSuccess())
        // The quiz tab, also named by section a, has no screen in the program and stays hidden.
        assertEquals(
            listOf("RunTab", "LotteryTab", "WithdrawTab", "NewsTab", "GroupChatTab", "VideoTab", "WalletTab"),
            activity.items.map { it::class.java.simpleName }
        )
        // It is kept: the next start uses it, whatever the server now gives.
        server.load("""{"appConfig":{"appCfg/v32":{}}}""")
        // A separate AppConfigManager instance acts as the next start; it must return the kept
        // config, not the emptied server response.
        val nextStart = AppConfigManager()
        // requestConfig is a suspend call. It runs blocking on its own thread, so the test thread
        // stays free to idle the looper in waitFor.
        thread { runBlocking { nextStart.requestConfig(false) } }
        waitFor { nextStart.configValue != null }
        // The lottery value is still present, although the server now serves no sections at all.
        assertEquals(true, nextStart.configValue?.data?.sectionA?.hasLotteryValue())
    }

    @Test
    fun theAppVersionsWorkerWaitsItsIntervalAfterTheTimeItStored() {
        // The versions endpoint answers with a list of two empty entries.
        AppServer.server.load("""{"appConfig":{"getAppVersions/V1":[{},{}]}}""")
        val worker = AppVersionsWorker()

        // The first run succeeds and stores its run time.
        assertTrue(runBlocking { worker.awaitResult() })
        // The run time it stored is the one it reads: the next run waits for the hourly interval.
        assertFalse(runBlocking { worker.awaitResult() })
        // timeoutFor(1) is the wait left before the next run: positive and at most one hour,
        // 3,600,000 ms.
        assertTrue(worker.timeoutFor(1) in 1..3_600_000L)
    }
}
