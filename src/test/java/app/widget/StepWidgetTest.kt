package app.widget

import android.appwidget.AppWidgetManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.mc.cpyr.lib_walk.core.step.StepModel
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The home-screen widget shows today's steps against the goal. */
@RunWith(RobolectricTestRunner::class)
class StepWidgetTest {
    @Before
    fun newStepModelForThisApp() {
        // The step model is a process-wide singleton bound to the first Application; each test has its own.
        StepModel::class.java.getDeclaredField("model").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun widgetShowsTodaysStepsAndTheGoal() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        StepModel.getInstance()
        for (reading in listOf(500f, 623f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(reading)).build())
        }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.bg_widget_step)
        val view = widgets.getViewFor(id)
        assertEquals("123", view.findViewById<TextView>(R.id.bg_widget_steps).text.toString())
        assertEquals(app.getString(R.string.bg_widget_target, 10000), view.findViewById<TextView>(R.id.bg_widget_target).text.toString())
    }
}
