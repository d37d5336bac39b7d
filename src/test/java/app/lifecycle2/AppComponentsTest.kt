/*
 * Checks that the manifest's start-up components have already run once the test application is up.
 * The shared activity tracker must count and name an activity as it starts and be able to finish
 * it. The AutoSize start must be marked initialized with its adapt listener set.
 */
package app.lifecycle2

import app.lifecycle.tracker.ActivityTracker
import androidx.fragment.app.FragmentActivity
import app.startup.autosize.AppStartup
import me.jessyan.autosize.AutoSizeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The manifest's app-start components run when the app starts. */
@RunWith(RobolectricTestRunner::class)
class AppComponentsTest {
    @Test
    fun startRegistersTheActivityTrackerThatClosesOpenPages() {
        val tracker = ActivityTracker.instance
        // The tracker is one instance for the whole process, and earlier starts may already be
        // counted, so the check below is relative to this baseline.
        val startedBefore = tracker.startedCount
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertEquals("FragmentActivity", tracker.activityNames[activity])
        assertEquals(startedBefore + 1, tracker.startedCount)
        // Finishing through the tracker must reach the activity that it recorded, so the activity
        // is left finishing.
        tracker.finishAllActivities(false)
        assertTrue(activity.isFinishing)
        // The AutoSize start ran with them: its adapt listener is installed.
        assertTrue(AppStartup.instance.isInitialized)
        assertNotNull(AutoSizeConfig.getInstance().onAdaptListener)
    }
}
