/*
 * Registers a fake step-counter sensor with Robolectric's SensorManager shadow and gets the step
 * provider by its route. It feeds the provider raw counter readings and reads the resulting step
 * count from its LiveData. Both the step model and ARouter's provider cache live for the whole
 * process. So @Before resets both by reflection, and each test builds a fresh model against its
 * own Application.
 */
package com.mc.cpyr.lib_walk

import android.hardware.Sensor
import android.hardware.SensorManager
import app.progress.model.StepProvider
import com.mc.cpyr.lib_walk.core.step.StepModel
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager

/** Today's steps are the step counter's readings since the first one of the day. */
@RunWith(RobolectricTestRunner::class)
class StepCountTest {
    @Before
    fun newStepModelForThisApp() {
        // The step model is a process-wide singleton bound to the first Application; each test has its own.
        StepModel::class.java.getDeclaredField("model").apply { isAccessible = true }.set(null, null)
        // ARouter keeps providers for the process: a provider made by an earlier test is made anew.
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove(StepProvider::class.java)
    }

    private fun stepsAfter(vararg readings: Float): Int? {
        val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        // The counter is added before the provider is fetched, so it already exists whenever the
        // provider looks for a step sensor.
        shadowOf(manager).addSensor(counter)

        val provider = ARouter.getInstance().build("/common/step/provider").navigation() as StepProvider
        val shadow: ShadowSensorManager = shadowOf(manager)
        for (reading in readings) {
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(reading)).build())
        }
        // Read without idling the looper, so the value must already be set when the last event
        // returns; null if nothing was published.
        return provider.stepsLiveData.value
    }

    @Test
    fun stepsCountFromTheFirstReadingOfTheDay() {
        // 12000 is the day's first reading, so 14500 - 12000 = 2500.
        assertEquals(2500, stepsAfter(12000f, 14500f))
    }

    /**
     * The expected 2800 is 2500 plus 400 - 100, so the first reading after the drop serves as the
     * new base.
     */
    @Test
    fun stepsGoOnCountingAfterADeviceRestart() {
        // the counter starts again from 0: the 2500 steps made before stay, and new ones add to them
        assertEquals(2800, stepsAfter(12000f, 14500f, 100f, 400f))
    }
}
