/*
 * Checks that news-ad settings from the app config reach the shared Session. loadConfig stores a
 * config response in PrefsStore and runs requestConfig(false) on the IO dispatcher. While that
 * runs it pumps the main looper, and once it finishes it drains the looper once more. Session and
 * FontScale live for the whole process, so restore reloads an empty config and puts back the
 * values captured at construction.
 */
package app.ads

import app.ad.manager.AdManager
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import app.media.screen.Session
import app.ui.fontscale.FontScale
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The ad manager hands the remote config's news-ad settings (msgCfg) to the news session. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsAdConfigTest {
    private val session = Session.requireInstance
    private val keep = listOf(session.priority, session.cacheSize, FontScale.instance.scaleLevel)
    private val keepDebug = session.debugMode

    private fun loadConfig(data: String) {
        PrefsStore.save("app_config", "{\"code\":200,\"data\":$data}")
        val load = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(false) }
        while (!load.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        ShadowLooper.idleMainLooper()
    }

    @After
    fun restore() {
        loadConfig("{}")
        session.priority = keep[0]
        session.cacheSize = keep[1]
        session.debugMode = keepDebug
        FontScale.instance.setScaleLevel(keep[2])
    }

    @Test
    fun configuredNewsAdSettingsReachTheSession() {
        AdManager.instance.init()
        // msgCfg values are strings that end up in session fields. newsFirstAd 4 becomes priority,
        // newsAdInterval 6 becomes cacheSize, newsFont 2 becomes sharedPriority, sdkType becomes
        // the first observer's appId, and useNewsAd "1" sets debugMode.
        loadConfig("""{"msgCfg":{"sdkType":"feed-sdk-7","useNewsAd":"1","newsFirstAd":"4","newsAdInterval":"6","newsFont":"2"}}""")

        assertEquals("feed-sdk-7", session.getFirstObserver()?.appId)
        assertTrue(session.debugMode)
        assertEquals(4, session.priority)
        assertEquals(6, session.cacheSize)
        assertEquals(2, session.sharedPriority)

        // Without news-ad settings the session falls back to its default source.
        loadConfig("{}")
        assertEquals("StringDecoder#212", session.getFirstObserver()?.appId)
    }
}
