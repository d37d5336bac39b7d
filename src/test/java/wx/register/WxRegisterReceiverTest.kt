/*
 * Sends WeChat's refresh broadcast to the app and checks that the receiver declared in the
 * manifest registered the app id it read from meta-data. The test writes the id into the package's
 * application meta-data under the name the code looks up. It then idles the main looper so the
 * receiver runs, and reads the ids recorded by WXAPIFactory.
 */
package wx.register

import android.content.Intent
import android.os.Bundle
import app.util.text.codec.strings.StringDecoder2
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** WeChat's refresh broadcast reaches the manifest's receiver, which registers the app id from the manifest's meta-data. */
@RunWith(RobolectricTestRunner::class)
class WxRegisterReceiverTest {
    @Test
    fun weChatRefreshRegistersTheManifestsAppId() {
        val app = RuntimeEnvironment.getApplication()
        // The meta-data's name is hidden (a decoder call): the test gives the id under the name the code asks for.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString(StringDecoder2.decode(byteArrayOf(), 50), "wx-app-7") }

        app.sendBroadcast(Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        // The broadcast is delivered on the main looper, so idling it runs the receiver.
        ShadowLooper.idleMainLooper()

        assertTrue(WXAPIFactory.registered().contains("wx-app-7"))
    }
}
