/*
 * Seeds SleepSignInDb, opens the sleep timer page, ends an open sleep by long press, and checks
 * the saved end time, the result dialog and the history list. A second test starts and ends a
 * sleep at once and expects it to be dropped. The IO scheduler is swapped for trampoline, so store
 * work runs on the calling thread. The computation scheduler becomes a TestScheduler, so timed
 * steps run only when clock is advanced. RxJavaPlugins is reset after each test so these overrides
 * do not carry over.
 */
package com.cc.bb.apacket13.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.sleep.data.SleepDataBase
import app.sleep.store.SleepSignInDb
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The sleep timer (/new/sleep/page/new_home) records a night and its history lists it. */
@RunWith(RobolectricTestRunner::class)
class SleepPagesTest {
    /**
     * Virtual time: work scheduled on the computation scheduler waits until advanceTimeBy moves
     * this clock.
     */
    private val clock = TestScheduler()

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun show(path: String): Fragment {
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun stored(): SleepDataBase = SleepSignInDb().getDatabase().blockingGet()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun endingASleepRecordsItAndTheHistoryListsIt() {
        val hour = 3_600_000L
        // 30 hours ago, ending 6 hours 5 minutes later: a finished night, which the history shows
        // as 6时5分.
        val earlier = System.currentTimeMillis() - 30 * hour
        // 7 hours 20 minutes before now, with no end: the open sleep the page picks up, so its
        // duration reads 7时20分.
        val night = System.currentTimeMillis() - 7 * hour - 20 * 60_000
        SleepSignInDb().save(SleepDataBase(arrayListOf(
            SleepDataBase.SleepEntity(earlier, earlier + 6 * hour + 5 * 60_000),
            SleepDataBase.SleepEntity(night, null))))!!.blockingGet()

        val page = show("/new/sleep/page/new_home")
        val button = page.requireView().findViewById<TextView>(R.id.signInBtn)
        assertEquals("长按结束睡眠", button.text.toString())
        assertEquals("7时20分", page.requireView().findViewById<TextView>(R.id.sleepTime).text.toString())

        button.performLongClick()
        ShadowLooper.idleMainLooper()
        // Advancing 5 virtual seconds releases computation-scheduled work due within that time;
        // the second idle runs whatever it posted to the main thread.
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals("开始睡眠", button.text.toString())
        val saved = stored().items
        assertEquals(2, saved.size)
        // The open entry now has an end time, and no third entry was added.
        assertNotNull(saved[1].endTime)
        val result = page.childFragmentManager.findFragmentByTag("SleepResultDialog")
        // The result dialog shows the same 7时20分, measured from the open entry's start to the long
        // press.
        assertEquals("7时20分", result!!.requireView().findViewById<TextView>(R.id.resultSleepDurationTime).text.toString())

        val history = show("/new/sleep/history/new/home")
        val list = history.requireView().findViewById<RecyclerView>(R.id.historyList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals(10, list.adapter!!.itemCount)
        val shown = texts(list)
        // The history shows both stored nights, 6时5分 and 7时20分, beside the 睡眠时长 label.
        assertTrue(shown.toString(), shown.containsAll(listOf("睡眠时长", "6时5分", "7时20分")))
    }

    @Test
    fun aSleepUnderThreeMinutesIsNotKept() {
        // Starts from an empty list, so the sleep started below is the only entry.
        SleepSignInDb().save(SleepDataBase(arrayListOf()))!!.blockingGet()
        val page = show("/new/sleep/page/new_home")
        val button = page.requireView().findViewById<TextView>(R.id.signInBtn)
        // A plain click starts a sleep, which adds one entry with no end time.
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("长按结束睡眠", button.text.toString())
        assertNull(stored().items.single().endTime)

        // Ending right after the start is under three minutes, so the page shows the too-short
        // toast, drops the open entry and returns the button to its start label.
        button.performLongClick()
        ShadowLooper.idleMainLooper()
        assertEquals("结束睡眠时间过短", ShadowToast.getTextOfLatestToast())
        assertEquals("开始睡眠", button.text.toString())
        assertTrue(stored().items.isEmpty())
    }
}
