/*
 * Tests the step history page reached through its router path; the kept days are stored as JSON in
 * PreferenceStore under a single key. show() opens the page in a fresh activity and polls until
 * the current-step text is filled. @Before clears StepModel's static instance so each test gets a
 * new model. The tests cover today's count built from step-counter sensor events, an empty store,
 * and three kept days with their dates, bar levels, day selection and a view rebuilt by detach and
 * attach.
 */
package com.cc.bb.apacket13.step

import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.core.storage.prefs.PreferenceStore
import com.alibaba.android.arouter.launcher.ARouter
import com.cc.bb.apacket13.step.view.VerticalProgress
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
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Locale

/** The step history (/new/steep/page/new/home, the vest home's 步数记录 tile): one bar a kept day. */
@RunWith(RobolectricTestRunner::class)
class StepHistoryTest {

    /**
     * Polls up to 20 times, idling and sleeping 50 ms each time, because the current count is
     * filled after loading; if the count stays empty, show returns once the loop ends.
     */
    private fun show(): View {
        val fragment = ARouter.getInstance().build("/new/steep/page/new/home").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        for (i in 0 until 20) {
            ShadowLooper.idleMainLooper()
            if (fragment.requireView().findViewById<TextView>(R.id.stepCurrentNum).text.isNotEmpty()) break
            Thread.sleep(50)
        }
        return fragment.requireView()
    }

    @Before
    fun newStepModelForThisApp() {
        // Clears the cached singleton by reflection so the next getInstance builds a new model for
        // this test's application.
        StepModel::class.java.getDeclaredField("model").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theStepCounterKeepsTodayForTheHistory() {
        // Starts from an empty stored list.
        PreferenceStore.get().put("local:step:list:db", "").blockingGet()
        val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(counter)
        // Creating the model registers it with the counter. Readings of 300, 1100 and 1500 give
        // 1500 − 300 = 1200 steps since the first reading, which the page shows.
        StepModel.getInstance()
        for (reading in listOf(300f, 1100f, 1500f)) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(reading)).build())
        }
        assertEquals("1200", show().findViewById<TextView>(R.id.stepCurrentNum).text.toString())
    }

    @Test
    fun withNothingKeptTheHistoryIsEmpty() {
        // The store keeps the first app's preferences for the process.
        (PreferenceStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(PreferenceStore.get())
            as SharedPreferences).edit().remove("local:step:list:db").commit()
        val view = show()
        // With no kept day, the current count stays empty and the list has no items.
        assertEquals("", view.findViewById<TextView>(R.id.stepCurrentNum).text.toString())
        assertEquals(0, view.findViewById<RecyclerView>(R.id.stepList).adapter!!.itemCount)
    }

    @Test
    fun showsEachKeptDayAgainstTheGoal() {
        // One day in milliseconds. The three records are two days ago, yesterday and now, oldest
        // first, each against a goal of 6000.
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        val days = listOf(now - 2 * day to 3000, now - day to 8000, now to 1500)
        // Builds a JSON object with page 6000 and an items array that holds current, total and
        // timestamp for each day.
        val json = days.joinToString(",", "{\"page\":6000,\"items\":[", "]}") { (time, steps) ->
            "{\"current\":$steps,\"total\":6000,\"timestamp\":$time}"
        }
        PreferenceStore.get().put("local:step:list:db", json).blockingGet()

        val view = show()
        // The newest day is shown.
        assertEquals("1500", view.findViewById<TextView>(R.id.stepCurrentNum).text.toString())

        val list = view.findViewById<RecyclerView>(R.id.stepList)
        // Measuring and laying out the list at 1080 wide and up to 1920 high makes it bind rows,
        // so each child's date and bar can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // Dates use month.day in the default locale, in the same order as the kept records.
        val format = SimpleDateFormat("MM.dd", Locale.getDefault())
        assertEquals(days.map { format.format(it.first) },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.stepDate).text.toString() })
        // Each bar is the day's share of the goal: 3000 of 6000 is half.
        assertEquals(listOf(50, 100, 25),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<VerticalProgress>(R.id.stepProgress).progress })

        // Choosing another day shows its steps.
        list.getChildAt(1).performClick()
        // Clicking the second row selects yesterday, so the current count shows its 8000.
        assertEquals("8000", view.findViewById<TextView>(R.id.stepCurrentNum).text.toString())

        // The page's view made again (detached and attached) lists the same three days.
        val page = FragmentManager.findFragment<Fragment>(view)
        // Detaching and then attaching destroys the fragment's view and creates it again, so the
        // new view's list must be filled a second time.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        ShadowLooper.idleMainLooper()
        // requireView is read again because the view returned by show() has been replaced.
        assertEquals(3, page.requireView().findViewById<RecyclerView>(R.id.stepList).adapter!!.itemCount)
    }
}
