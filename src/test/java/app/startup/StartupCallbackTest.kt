/*
 * Tests StartupCallback, which runs at app start in the Robolectric application. It configures
 * ProxyManager with the app's context, id and channel, and stores the first-launch time under its
 * tag in PrefsStore. The proxy test polls up to 250 times at 20 ms intervals, about 5 s, until the
 * proxy's context is the application. The launch-time test shows that a stored time is kept and a
 * missing one is written again.
 */
package app.startup

import app.fragment.router.PrefsStore
import app.launch.AppManager
import app.proxy.sdk.core.ProxyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app-start component StartupCallback (named in the manifest) starts the proxy SDK and keeps the first-launch time. */
@RunWith(RobolectricTestRunner::class)
class StartupCallbackTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startStartsTheProxySdkWithTheAppsIdAndChannel() {
        val proxy = ProxyManager.getInstance()
        for (i in 0 until 250) {
            // === checks identity: the provider must return this very Application instance.
            if (proxy.config?.contextProvider?.getContext() === app) break
            Thread.sleep(20)
        }
        val config = proxy.config!!
        assertTrue(config.contextProvider!!.getContext() === app)
        assertEquals(AppManager.appId, config.appId)
        assertEquals(AppManager.channel, config.channel)
        assertEquals(3000L, config.timeoutMillis)
        assertTrue(proxy.application === app)
    }

    @Test
    fun firstLaunchTimeIsStoredOnceAndKept() {
        // getTag gives the PrefsStore key that the first-launch time is stored under.
        val key = StartupCallback().getTag()
        val stored = PrefsStore.getLong2(key)
        // The app start has already stored a time between 1 and now.
        assertTrue(stored in 1..System.currentTimeMillis())

        // A later start keeps the time of the first one.
        PrefsStore.save(key, 1234L)
        // Running onCreate again does not overwrite a stored time.
        StartupCallback().onCreate(app)
        assertEquals(1234L, PrefsStore.getLong2(key))

        // With no time kept, the start stores its own.
        PrefsStore.prefs.edit().remove(key).commit()
        val before = System.currentTimeMillis()
        StartupCallback().onCreate(app)
        assertTrue(PrefsStore.getLong2(key) >= before)
    }
}
