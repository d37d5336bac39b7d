/*
 * Opens the first page of two battery popup scenes through openScenePage and createFirstPage, then
 * checks what the page shows and how it answers. The battery-level page, with a delay of 0,
 * answers true by itself. That scene's tasks, run as CacheTask steps, each return true and send a
 * faked running app to the background. The power-reminder page, with a delay of 5, waits for its
 * action button instead.
 */
package app.popup

import android.app.ActivityManager
import android.content.Context
import android.widget.TextView
import app.ad.dao.CacheTask
import app.popup.manager.model.BatteryLevelPopupScenes
import app.popup.manager.model.PowerReminderPopupScenes
import app.popup.scene.flow.route.AdParams
import app.popup.scenes.manager.PopupScene
import com.lib.common.ui.base.page.BaseActivity
import kotlinx.coroutines.runBlocking
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The battery scenes' first page (FingerprintVerifyFragment) as the scene view model's page factory makes it, and their steps. */
@RunWith(RobolectricTestRunner::class)
class BatteryPopupScenesTest {

    /**
     * AdParams takes the scene's position, true, the source battery and the given delay; the
     * callback passes on only the page's boolean answer.
     */
    private fun openFirstPage(scene: PopupScene, delay: Int, answer: (Boolean) -> Unit): BaseActivity =
        openScenePage(scene, AdParams(scene.state.position, true, "battery").also { it.delay = delay }) {
            createFirstPage { _, ok -> answer(ok) }
        }.first

    @Test
    fun theBatteryLevelScenesPageAnswersWithTheScenesTypeAndItsStepsEndOtherAppsInTheBackground() {
        // The type is set before the page opens; the check below expects the scene's state to
        // report the same value.
        val scene = BatteryLevelPopupScenes().apply { type = 2 }
        var result: Boolean? = null
        val activity = openFirstPage(scene, 0) { result = it }
        ShadowLooper.idleMainLooper()
        assertEquals(scene.state.title, activity.findViewById<TextView>(R.id.text_title).text.toString())

        // The page answers by itself once the flow's delay (none) has passed; its answer carries the scene's type.
        assertEquals(true, result)
        assertEquals(scene.state.type, scene.type)

        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Gives the activity manager one running app process, the one the steps are expected to
        // end.
        shadowOf(manager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo("com.example.music", 7, arrayOf("com.example.music"))))
        val steps = scene.getDetail().tasks.map { it as CacheTask }
        // Both steps are suspend calls run in order on this thread, and each must report success.
        assertEquals(listOf(true, true), runBlocking { steps.map { it.run() } })
        assertEquals("com.example.music", shadowOf(manager).backgroundPackage)
    }

    @Test
    fun thePowerReminderScenesPageShowsItsTextsAndItsButtonHandsOnTrue() {
        val scene = PowerReminderPopupScenes()
        var result: Boolean? = null
        val activity = openFirstPage(scene, 5) { result = it }
        ShadowLooper.idleMainLooper()

        assertEquals(scene.state.description, activity.findViewById<TextView>(R.id.text_message).text.toString())
        val button = activity.findViewById<TextView>(R.id.button_action)
        assertEquals(scene.state.button, button.text.toString())
        // With a 5-second delay and the looper only idled, not advanced, the page has not answered
        // yet.
        assertEquals(null, result)
        button.performClick()
        assertEquals(true, result)
    }
}
