/*
 * Checks that two ARouter paths each open their host activity. The helper navigates from the
 * application context and polls the application's queue of started activities, idling the main
 * looper between tries, so a route that resolves off the main thread is still caught.
 */
package app.mirorio.pages

import android.content.Intent
import app.phrase.PhraseMainActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The run home's task tiles' routes open the scratch-card and quiz hosts. */
@RunWith(RobolectricTestRunner::class)
class GameRoutesTest {
    // TaskNavigator.openTaskOne()/openTaskTwo() navigate to these paths; here from this test's application
    // (ARouter keeps the context of the first test that started it).
    private fun opened(path: String): Intent? {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(path).navigation(app)
        var started = shadowOf(app).nextStartedActivity
        // The limit is ten seconds; if nothing starts by then the helper returns null, and the
        // assertion compares the expected name with null.
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            started = shadowOf(app).nextStartedActivity
        }
        return started
    }

    @Test
    fun theSpinAndQuizRoutesOpenTheirHosts() {
        // Each call takes one intent off the queue, so the second route is checked without the
        // first route's start left over.
        assertEquals(PagesMainActivity::class.java.name, opened("/mirorio/pages/main")?.component?.className)
        assertEquals(PhraseMainActivity::class.java.name, opened("/phrase/main")?.component?.className)
    }
}
