/*
 * Looks up the analytics service by its ARouter path, which sets it up, then reports two events
 * through ReportDispatcher and reads them back from TJManager. Only the events added after the
 * lookup are compared, so earlier events do not matter. The last event's parameters carry both the
 * given button value and the device model.
 */
package app.cache.events

import app.launch.ReportDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.brilavan.tj.TJManager
import com.tz.gg.thrid.a.sdk.SdkAnalyse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The analytics platform's set-up (/platform/analysegdt/gdt): from then on each reported event reaches it. */
@RunWith(RobolectricTestRunner::class)
class GdtAnalyseTest {
    @Test
    fun reportedEventsReachThePlatformWithTheDeviceParameters() {
        val service = ARouter.getInstance().build("/platform/analysegdt/gdt").navigation()
        assertTrue(service is SdkAnalyse)
        val before = TJManager.getInstance().events().size

        ReportDispatcher.report("page_open")
        ReportDispatcher.report("button_click", mapOf("button" to "withdraw"))

        val events = TJManager.getInstance().events()
        assertEquals(listOf("page_open", "button_click"), events.drop(before))
        val params = TJManager.getInstance().params().last()
        assertEquals("withdraw", params["button"])
        assertEquals(android.os.Build.MODEL, params["model"])
    }
}
