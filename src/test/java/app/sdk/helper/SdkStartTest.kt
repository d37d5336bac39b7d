package app.sdk.helper

import android.os.SystemClock
import app.ads.loader.core.ConfigHolder
import app.config.model.AppConfigManager
import app.main.MainActivity
import app.redpack.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import storage.kv.KvStore
import java.util.concurrent.TimeUnit

/** The launcher's start step (SdkPrepareHelper.initSdk): it starts the remote config and records its start once the config and the ad positions have answered (or after its delay). */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @Test
    fun theStartIsRecordedOnceTheConfigAndTheAdPositionsHaveAnswered() {
        AppServer.server.load("""{"appConfig":{"appCfg/v32":{"sectionA":{"lottery":"StringDecoder#87"}}}}""")
        val wallStart = System.currentTimeMillis()
        val clockStart = SystemClock.uptimeMillis()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val end = System.currentTimeMillis() + 20_000
        while (KvStore.getInstance().getLongSecond() < wallStart && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue(KvStore.getInstance().getLongSecond() >= wallStart)
        assertNotNull(AppConfigManager.getInstance().configValue)
        assertNotNull(ConfigHolder.getInstance().taskQueue.value)
        assertTrue(SystemClock.uptimeMillis() - clockStart < 10_000)
        // The recorded start is read back: the next start waits 3 s, not the first start's 10 s.
        assertEquals(3_000L, SdkPrepareHelper.get().getDelayTime())
    }
}
