package app.proxy

import app.config.model.AppConfigManager
import app.items.store.ItemStore
import app.launch.AppManager
import app.main.MainActivity
import app.redpack.AppServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /** Runs the main looper until [done] holds (the workers run on WorkManager's threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** The app keeps the config for the run: leave it empty (no sections) for the other tests. */
    @After
    fun emptyTheConfig() {
        AppServer.server.setAppConfig("appCfg/v32", "{}")
        GlobalScope.launch(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(false) }
        waitFor { AppConfigManager.getInstance().configValue?.data?.sectionA == null }
        // The registered tabs keep their screens for the run too.
        ItemStore.getInstance().items.forEach { it.fragment = null }
    }

    @Test
    fun theConfigFromTheAppServerNamesTheLotteryAndNewsTabs() {
        // The config's section a turns the lottery on; its tab list names a news tab (type 4).
        AppServer.server.setAppConfig(
            "appCfg/v32",
            """{"sectionA":{"lottery":"StringDecoder#87"},"sectionC":{"tab2":{"type":"4"}}}"""
        )
        AppManager.getConfigHolder().observePrivacy().publish(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.items.size > 4 }

        assertEquals(true, AppConfigManager.getInstance().configValue?.isSuccess())
        // The quiz tab, also named by section a, has no screen in the program and stays hidden.
        assertEquals(
            listOf("RunTab", "LotteryTab", "NewsTab", "GroupChatTab", "VideoTab", "WalletTab"),
            activity.items.map { it::class.java.simpleName }
        )
    }
}
