package app.mirorio.pages

import android.content.Intent
import app.phrase.PhraseMainActivity
import com.mc.cpyr.lib_common.navigation.TaskNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The run home's task tiles (TaskNavigator) open the scratch-card and quiz hosts by their routes. */
@RunWith(RobolectricTestRunner::class)
class GameRoutesTest {
    private fun opened(tile: () -> Unit): Intent? {
        val app = RuntimeEnvironment.getApplication()
        tile()
        var started = shadowOf(app).nextStartedActivity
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
        assertEquals(PagesMainActivity::class.java.name, opened(TaskNavigator::openTaskOne)?.component?.className)
        assertEquals(PhraseMainActivity::class.java.name, opened(TaskNavigator::openTaskTwo)?.component?.className)
    }
}
