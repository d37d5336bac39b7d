/*
 * Records every status that a TimeoutAdCallback passes to updateStatus, after the base class has
 * handled it. It then checks a timed-out load and an errored load separately, each with its own
 * listener.
 */
package app.ads

import app.ad.base.TimeoutAdCallback
import app.ad.presenter.request.Record
import com.vellafen.apiimpl.ad.entity.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad loader's listener of one load (AdLoader's StatusListener): what it reports of a load that failed. */
@RunWith(RobolectricTestRunner::class)
class AdLoadStatusTest {
    /**
     * Record's three values are fixed strings, and the timeout is 0.
     */
    private class Listener : TimeoutAdCallback(Record("slot", "plaque", "1"), 0) {
        val seen = mutableListOf<AdStatus>()
        override fun updateStatus(status: AdStatus, message: String) {
            super.updateStatus(status, message)
            seen += status
        }
    }

    @Test
    fun aFailedLoadIsNotReportedAsLoaded() {
        val timedOut = Listener()
        timedOut.onTimeout()
        // A timeout yields exactly two statuses in order: LOAD_FAILED, then LOAD_END. The success
        // flag stays false.
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), timedOut.seen)
        assertFalse(timedOut.isLoadSuccessFlag())

        val failed = Listener()
        failed.postStatus(AdStatus.ERROR)
        // A show after an error adds no further status.
        failed.onShow(null)
        assertEquals(listOf(AdStatus.ERROR), failed.seen)
    }
}
