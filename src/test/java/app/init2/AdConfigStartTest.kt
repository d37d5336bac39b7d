/*
 * Checks that the config's msgCfg section reaches the news session, Session.instance, once the ad
 * manager has been started at app start. Each test stores a config answer, reloads it through
 * AppConfigManager, and reads the session's observer, counts and flags. cleanUp reloads an empty
 * config and puts the session back to priority 1, cache size 3 and debug off.
 */
package app.init2

import app.ad.manager.PopupScenesPreFragment
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import app.media.screen.Session
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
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

/**
 * The app-start component AppInitCallback starts the ad manager once the core SDK reports ads on
 * (surefire's money-mode run); the manager hands the config's news-ad section to the news session.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AdConfigStartTest {
    /** Keeps a config answer as the config client does, then loads it. */
    private fun config(data: String) {
        PrefsStore.save("app_config", "{\"code\":200,\"data\":{$data}}")
        // requestConfig runs on the IO dispatcher while the loop keeps idling the main looper, so
        // work posted there can run; the loop ends once the load completes.
        val load = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(false) }
        while (!load.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        // A last idle runs whatever the load posted at its end.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun cleanUp() {
        config("")
        Session.instance.apply { priority = 1; cacheSize = 3; debugMode = false; withPriority(1) }
    }

    @Test
    fun newsAdSectionOfTheConfigReachesTheNewsSession() {
        config("\"msgCfg\":{\"sdkType\":\"feedA\",\"baidu\":{\"appid\":\"b-17\"},\"useNewsAd\":\"1\"," +
            "\"newsFirstAd\":\"4\",\"newsAdInterval\":\"6\",\"newsFont\":\"2\"}")

        val session = Session.instance
        val news = session.getFirstObserver()!!
        // sdkType becomes the observer's appId, and baidu.appid becomes its interceptor's.
        assertEquals("feedA", news.appId)
        assertEquals("b-17", news.interceptor?.appId)
        // newsFirstAd 4, newsAdInterval 6 and newsFont 2 arrive as numbers, and useNewsAd "1" sets
        // debugMode.
        assertEquals(4, session.priority)
        assertEquals(6, session.cacheSize)
        assertTrue(session.debugMode)
        assertEquals(2, session.sharedPriority)
        // The manager has registered a PopupScenesPreFragment under a key from StringDecoder2.
        assertTrue(session.getCallback(StringDecoder2.decode(byteArrayOf(), 234)) is PopupScenesPreFragment)
    }

    @Test
    fun configWithoutNewsAdSectionHandsTheDefaultNewsConfigOn() {
        config("\"msgCfg\":{\"sdkType\":\"feedB\"}")
        assertEquals("feedB", Session.instance.getFirstObserver()!!.appId)

        config("")
        // With no msgCfg, the appId falls back to the value StringDecoder returns.
        assertEquals(StringDecoder.decode(byteArrayOf(), 212), Session.instance.getFirstObserver()!!.appId)
    }
}
