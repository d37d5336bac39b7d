/*
 * Feeds step-counter readings through Robolectric's sensor shadow into StepModel and reads the
 * home widget's rendered views to check the steps and the goal. It also sets a new goal through
 * the vest home's dialog. The goal tests put MAX_STEP in KeyValueStore back to 10000 at their end,
 * so the default goal assertion holds in later tests. Before each test, the StepModel singleton is
 * cleared so that it binds to the current Application.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.common.core.storage.kv.KeyValueStore
import app.redpack.findText
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_walk.core.step.StepModel
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

/** The home-screen widget shows today's steps against the goal. */
@RunWith(RobolectricTestRunner::class)
class StepWidgetTest {
    @Before
    fun newStepModelForThisApp() {
        // The step model is a process-wide singleton bound to the first Application; each test has its own.
        StepModel::class.java.getDeclaredField("model").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Adds a TYPE_STEP_COUNTER sensor to the shadow SensorManager before walk() calls
     * StepModel.getInstance(), so the sensor is present when the model starts.
     */
    private fun counter(): Sensor {
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors().addSensor(counter)
        return counter
    }

    private fun sensors() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))

    /**
     * getInstance runs first so the model exists before any event arrives. The readings are
     * cumulative counter values: 500 then 623 give the 123 steps asserted.
     */
    private fun walk(counter: Sensor, vararg readings: Float) {
        StepModel.getInstance()
        for (reading in readings) {
            sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(reading)).build())
        }
    }

    /**
     * createWidget runs WidgetProvider for layout bg_widget_step and getViewFor inflates the
     * result, so the text reflects the state at the moment of the call.
     */
    private fun widgetText(id: Int): String {
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        return widgets.getViewFor(widgets.createWidget(WidgetProvider::class.java, R.layout.bg_widget_step))
            .findViewById<TextView>(id).text.toString()
    }

    @Test
    fun widgetShowsTodaysStepsAndTheGoal() {
        walk(counter(), 500f, 623f)
        assertEquals("123", widgetText(R.id.bg_widget_steps))
        // With no goal set, the widget shows the default goal of 10000.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bg_widget_target, 10000), widgetText(R.id.bg_widget_target))
    }

    /** Opens 修改目标 on the vest home and gives the goal dialog's view. */
    private fun openGoalDialog(activity: FragmentActivity): View {
        val home = ARouter.getInstance().build("/vestA13/fm13/home13").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // findText looks up the view whose text is 修改目标; the looper is idled afterwards so the
        // dialog is added.
        findText(home.requireView(), "修改目标")!!.performClick()
        ShadowLooper.idleMainLooper()
        // The goal dialog is a child fragment of the home tagged SetTargetStepDialog, so it is
        // found through childFragmentManager.
        return home.childFragmentManager.findFragmentByTag("SetTargetStepDialog")!!.requireView()
    }

    @Test
    fun aConfirmWithoutMovingTheSliderSetsTheGoalTheDialogShows() {
        val dialog = openGoalDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val shown = dialog.findViewById<TextView>(R.id.tvDialogStepNum).text.toString().toInt()
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bg_widget_target, shown), widgetText(R.id.bg_widget_target))
        // Restores the default goal so that later tests start from 10000.
        KeyValueStore.putInt("MAX_STEP", 10000)
    }

    @Test
    fun theGoalSetOnTheHomeIsWhatTheWidgetAndTheRunTabsBarShow() {
        val counter = counter()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = openGoalDialog(activity)
        // Seek bar progress 30 yields a goal of 8000, as the widget check below asserts.
        dialog.findViewById<SeekBar>(R.id.seekBarStep).progress = 30
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bg_widget_target, 8000), widgetText(R.id.bg_widget_target))
        // The money run tab's bar: 2000 steps of the 8000 goal are a quarter.
        val run = ARouter.getInstance().build("/viRun/fragment/home").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, run).commitNow()
        // Readings of 100 then 2100 give 2000 steps. 2000 / 8000 × 1000 = 250, so the bar counts
        // in thousandths of the goal.
        walk(counter, 100f, 2100f)
        // Idles the main looper through 2 s of virtual time so that delayed updates reach the bar
        // before it is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(250, run.requireView().findViewById<ProgressBar>(R.id.walk_progress).progress)
        KeyValueStore.putInt("MAX_STEP", 10000)
    }
}
