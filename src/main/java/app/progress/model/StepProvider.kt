package app.progress.model

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.common.core.storage.kv.KeyValueStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The step counter the pages get through the router ("/common/step/provider"): today's steps,
 * counted from the device's step-counter sensor and kept in the key-value store, so that the count
 * survives a restart and starts from 0 each day.
 */
@Route(path = "/common/step/provider")
class StepProvider : IProvider, SensorEventListener {

    private val steps = MutableLiveData<Int>()

    /** Today's steps. */
    val stepsLiveData: LiveData<Int>
        get() = steps

    override fun init(context: Context) {
        steps.postValue(if (KeyValueStore.getString(KEY_DAY, "") == today()) KeyValueStore.getInt(KEY_STEPS, 0) else 0)
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?: return
        val counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        onCounter(event.values[0].toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Takes the sensor's count since boot and updates today's steps. */
    fun onCounter(counter: Int) {
        val day = today()
        var base = KeyValueStore.getInt(KEY_BASE, counter)
        if (KeyValueStore.getString(KEY_DAY, "") != day) {
            // A new day: count from here.
            base = counter
            KeyValueStore.putString(KEY_DAY, day)
            KeyValueStore.putInt(KEY_STEPS, 0)
        } else if (counter < base) {
            // The device restarted: the sensor counts from 0 again, keep what was counted today.
            base = counter - KeyValueStore.getInt(KEY_STEPS, 0)
        }
        KeyValueStore.putInt(KEY_BASE, base)
        val today = counter - base
        KeyValueStore.putInt(KEY_STEPS, today)
        steps.postValue(today)
    }

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    companion object {
        private const val KEY_DAY = "step_day"
        private const val KEY_BASE = "step_base"
        private const val KEY_STEPS = "step_today"

        /** The daily step goal the user set (target-step dialog), 10000 until set. */
        val dailyGoal: Int
            get() = KeyValueStore.getInt("MAX_STEP", 10000)
    }
}
