/*
 * Walks the home popup trigger through its conditions one change at a time and asserts the
 * AdsException code each failure raises. Each config is saved in PrefsStore as the stored app
 * config and reloaded on the main thread, and the looper is idled so the reload finishes before
 * the next check. The expected codes are 1018 with no apiKey, 1017 while home is shown, 1015 after
 * it was shown and hidden, and 1016 with a one-hour delay.
 */
package trigger.home

import android.os.Looper
import app.background.modules.HomeSceneMonitor
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home popup trigger: its conditions, from the config the app keeps, in the order it checks them. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogTriggerTest {

    /**
     * Wraps sectionB in a code-200 response body, as the stored config is kept.
     */
    private fun keepConfig(sectionB: String) {
        PrefsStore.save("app_config", """{"code":200,"data":{"sectionB":$sectionB}}""")
        GlobalScope.launch(Dispatchers.Main) { AppConfigManager.getInstance().requestConfig(false) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns 0 when the check passes and the exception's code when it fails. Exceptions of any
     * other type propagate.
     */
    private fun failCode(trigger: HomeDialogTrigger): Int = try {
        runBlocking { trigger.checkTrigger("homekey") }
        0
    } catch (e: AdsException) {
        e.code
    }

    @Test
    fun eachConditionStopsTheHomePopupWithItsCode() {
        val trigger = HomeDialogTrigger()

        keepConfig("""{"maxCount":2,"delay":0}""")
        assertEquals(1018, failCode(trigger))

        keepConfig("""{"apiKey":"k1","maxCount":2,"delay":0}""")
        // With an apiKey and a delay of 0, the check passes.
        assertTrue(runBlocking { trigger.checkTrigger("homekey") })

        HomeEnv.setHomeShown(true)
        assertEquals(1017, failCode(trigger))
        // After release and an idle, the check passes again even though home was marked shown.
        trigger.release()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(runBlocking { trigger.checkTrigger("homekey") })

        HomeEnv.setHomeShown(true)
        HomeEnv.setHomeShown(false)
        assertEquals(1015, failCode(trigger))

        keepConfig("""{"apiKey":"k1","maxCount":5,"delay":3600}""")
        assertEquals(1016, failCode(trigger))
    }
}
