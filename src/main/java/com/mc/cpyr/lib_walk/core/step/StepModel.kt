/*
 * Turns the readings of the device's step counter into today's count. A single instance, built
 * lazily with the application context, registers itself with the sensor. Each reading then runs in
 * order: it fixes the day's base, stores the base and the steps under keys for that day, updates
 * today's entry in the step history, and publishes the count on the live data.
 */
package com.mc.cpyr.lib_walk.core.step

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.framework.core.storage.prefs.PreferenceStore
import app.fragment.router.AppContext
import app.progress.model.ItemBatch
import app.progress.model.ProgressState
import app.progress.model.StepProvider
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's steps from the device's step counter sensor. The sensor counts steps since the device
 * started; the count at the first reading of a day (kept in preferences) is the day's base, so
 * today's steps are the count minus the base. After a restart of the device the count starts
 * again from 0, and the base moves so that the steps already made today are kept.
 */
class StepModel private constructor(context: Context) : SensorEventListener {

    /**
     * The keys carry the day, so a new day starts with no base and 0 steps.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    /**
     * The count starts from today's saved steps, so observers have a value before the first
     * reading.
     */
    private val steps = MutableLiveData(prefs.getInt(stepsKey(today()), 0))

    /** Today's steps; it changes with each reading of the sensor. */
    val stepsLiveData: LiveData<Int>
        get() = steps

    init {
        // Without a step counter nothing is registered, and the live data keeps the saved value.
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor = manager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Readings from other sensors and readings with no values are ignored.
        if (event.sensor?.type != Sensor.TYPE_STEP_COUNTER || event.values.isEmpty()) return
        onCount(event.values[0].toLong())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun onCount(count: Long) {
        val day = today()
        val todaySteps = prefs.getInt(stepsKey(day), 0)
        val hasBase = prefs.contains(baseKey(day))
        var base = prefs.getLong(baseKey(day), 0L)
        // For a first reading of a new day, the count 5000 gives a base of 5000 and 0 steps. If
        // the base is 1000 with 500 steps saved and a reading of 20 arrives, 20 - 1000 < 500, so
        // the base becomes -480 and the count stays 500; a later 30 then gives 510.
        if (!hasBase || count - base < todaySteps) {
            // First reading today, or the device restarted: keep today's steps so far.
            base = count - todaySteps
        }
        val value = (count - base).coerceAtLeast(0L).toInt()
        // apply() writes the preferences asynchronously; the new values are readable at once.
        prefs.edit().putLong(baseKey(day), base).putInt(stepsKey(day), value).apply()
        keepDay(value)
        // setValue is allowed only on the main thread; other threads go through postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) steps.value = value else steps.postValue(value)
    }

    /** Keeps today's steps among the days the step history shows (one entry a day, the goal as its max). */
    private fun keepDay(value: Int) {
        val store = PreferenceStore.get()
        val gson = Gson()
        // This blocks the calling thread. History that is missing or does not parse starts as an
        // empty list.
        val kept = runCatching { gson.fromJson(store.load(HISTORY_KEY).blockingGet(), ItemBatch::class.java) }.getOrNull()
        val days = ArrayList(kept?.items ?: emptyList())
        val now = System.currentTimeMillis()
        val last = days.lastOrNull()
        // Only the last entry is checked: if it is from today it is updated, otherwise a new entry
        // is appended.
        val entry = if (last != null && dayOf(last.timestamp) == today()) last else ProgressState().also { days.add(it) }
        val goal = StepProvider.dailyGoal
        entry.current = value
        entry.total = goal
        entry.timestamp = now
        // The whole list is written back with the current goal, and the call waits for the write.
        store.put(HISTORY_KEY, gson.toJson(ItemBatch(days, goal))).blockingGet()
    }

    companion object {
        /** The step history's days (read by the step history page's view model). */
        private const val HISTORY_KEY = "local:step:list:db"
        private const val FILE = "walk_step_model"

        /**
         * Volatile together with the second check inside synchronized makes sure only one instance
         * is ever built.
         */
        @Volatile
        private var model: StepModel? = null

        fun getInstance(): StepModel? = model ?: synchronized(this) {
            model ?: StepModel(AppContext.context).also { model = it }
        }

        /** The daily goal the user set (MAX_STEP). */
        fun getTargetSteps(): Int = StepProvider.dailyGoal

        private fun today(): String = dayOf(System.currentTimeMillis())

        /**
         * The format uses the default time zone, so each day runs from local midnight to local
         * midnight.
         */
        private fun dayOf(time: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))

        private fun stepsKey(day: String) = "steps_$day"

        private fun baseKey(day: String) = "base_$day"
    }
}
