/*
 * Tests the launcher's start step under Robolectric. A class-wide ConfigServer serves the ad
 * positions before any test, and its URL goes into the setting the core SDK reads. The test loads
 * an app config, starts MainActivity, then idles the looper until KvStore's recorded start time
 * reaches the wall-clock time taken before launch. It then checks three things: that both the
 * config and the ad task queue answered, that the recorded start shortens the next delay, and that
 * the first ad answer started AdActivity with the position's name. The After hook restores the API
 * base URL property.
 */
package app.sdk.helper

import android.os.SystemClock
import app.ads.loader.core.ConfigHolder
import app.ads.stopServing
import app.config.model.AppConfigManager
import app.main.MainActivity
import app.redpack.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import com.brilavan.core.kinetic.server.ConfigServer
import com.vellafen.api.biz.ad.AdActivity
import storage.kv.KvStore
import java.util.concurrent.TimeUnit

/** The launcher's start step (SdkPrepareHelper.initSdk): it starts the remote config and records its start once the config and the ad positions have answered (or after its delay); the first answer of the ad positions opens the start ad's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkStartTest {
    companion object {
        private lateinit var ads: ConfigServer

        /** The ad config is served before the app starts, as the core SDK fetches it at its init. The start ad's position name is hidden (its placeholder). */
        @BeforeClass @JvmStatic
        fun serveTheAdConfig() {
            // Started once for the whole class; the AfterClass hook stops it.
            ads = ConfigServer.start()
            ads.setAdConfig("""{"positions":[{"name":"ByteStringDecoder#53","type":"splash","id":"5001"}]}""")
            // The URL is set before any activity starts, so the SDK's init fetch reaches this
            // server.
            System.setProperty(ConfigServer.URL_SETTING, ads.adConfigUrl())
        }

        @AfterClass @JvmStatic
        fun stopServing() = ads.stopServing()
    }

    /**
     * The started home keeps its tabs' singletons (the step provider among them) for the whole
     * run: this test takes a sandbox of its own, with the app-server stand-in of that sandbox.
     * The setting goes back to the other tests' server afterwards.
     */
    private val otherServer: String? = System.getProperty("app.api.baseUrl")

    @After
    fun restoreTheSetting() {
        // A null value is cleared, because System.setProperty rejects a null value.
        if (otherServer == null) System.clearProperty("app.api.baseUrl") else System.setProperty("app.api.baseUrl", otherServer)
    }

    @Test
    fun theStartIsRecordedOnceTheConfigAndTheAdPositionsHaveAnswered() {
        AppServer.server.load("""{"appConfig":{"appCfg/v32":{"sectionA":{"lottery":"StringDecoder#87"}}}}""")
        // The recorded start is compared with wall-clock time; uptime, which idling the looper
        // moves forward, measures how long the start took.
        val wallStart = System.currentTimeMillis()
        val clockStart = SystemClock.uptimeMillis()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val end = System.currentTimeMillis() + 20_000
        // Loops until the stored start time is at or after the launch time, or until 20 s of real
        // time pass.
        while (KvStore.getInstance().getLongSecond() < wallStart && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue(KvStore.getInstance().getLongSecond() >= wallStart)
        assertNotNull(AppConfigManager.getInstance().configValue)
        assertNotNull(ConfigHolder.getInstance().taskQueue.value)
        // Less than 10 s of uptime passed, so the start was recorded when the answers came in, not
        // after waiting out the 10 s first-start delay.
        assertTrue(SystemClock.uptimeMillis() - clockStart < 10_000)
        // The recorded start is read back: the next start waits 3 s, not the first start's 10 s.
        assertEquals(3_000L, SdkPrepareHelper.get().getDelayTime())

        // The first answer of the ad positions opened the start ad's page; AdActivity loads the ad itself.
        val started = shadowOf(home).nextStartedActivity
        // nextStartedActivity takes the earliest intent the home activity started.
        assertEquals(AdActivity::class.java.name, started.component!!.className)
        // The intent carries AdParams whose adId is the name of the served start-ad position.
        assertEquals("ByteStringDecoder#53", started.getParcelableExtra<AdActivity.AdParams>("ByteStringDecoder#232")!!.adId)
    }
}
