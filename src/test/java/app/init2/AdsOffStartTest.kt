/*
 * Checks app start with ads off: the user has agreed, yet neither callback key is registered on
 * Session.instance, so the ad manager was not started.
 */
package app.init2

import app.launch.AppManager
import app.media.screen.Session
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Without a paid buy channel the core SDK reports ads off, and AppInitCallback leaves the ad manager unstarted. */
@RunWith(RobolectricTestRunner::class)
class AdsOffStartTest {
    @Test
    fun adManagerStaysOffWhenTheSdkReportsAdsOff() {
        // Idles first, so start-up work posted to the main looper has run.
        ShadowLooper.idleMainLooper()
        assertTrue(AppManager.isAgreed())
        assertNull(Session.instance.getCallback(StringDecoder2.decode(byteArrayOf(), 234)))
        assertNull(Session.instance.getCallback(StringDecoder.decode(byteArrayOf(), 186)))
    }
}
