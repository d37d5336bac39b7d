/*
 * Runs the app's keep-alive WorkManager jobs under Robolectric and reads their effects. For the
 * daily work, that is the run count kept in PreferenceStore and its next schedule. For the staged
 * work, it is the stored run time, the last step index and the events sent to ReportDispatcher.
 * Workers run on WorkManager's own threads, so every check polls with waitFor while idling the
 * main looper. A new day is simulated by backdating the count's time in the "count_limits" shared
 * preferences, and @After resets the staged work's keys.
 */
package com.tz.gg.appproxy.wk

import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.common.core.storage.kv.KeyValueStore
import app.launch.ReportDispatcher
import app.startup2.PreferenceStore
import app.video.router.ScriptCallback
import oOooooo.oOooOO0o.oOoOO00O.oOooooo0.alive.AliveScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AliveWorkersTest {
    /** Runs the main looper until [done] holds (the workers run on WorkManager's threads). */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 20 s without failing; the assertions that follow then report the timeout.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * The states of every work enqueued under the worker's class name, used as the unique-work
     * name.
     */
    private fun states(worker: Class<*>) = works(worker).map { it.state }

    /**
     * Records every reported message with its params. A plain message is stored with an empty map
     * so both kinds can be searched the same way. Because it is an object, its list keeps entries
     * across tests in one run.
     */
    private object Events : ScriptCallback {
        val seen = mutableListOf<Pair<String, Map<String, String>>>()
        override fun onMessage(message: String) { seen += message to emptyMap() }
        override fun onMessageWithParams(message: String, params: Map<String, String>) { seen += message to params }
    }

    @After
    fun forgetTheSteps() {
        // the key-value store (MMKV) lives for the whole run
        KeyValueStore.putInt(AliveStWork.KEY_LAST_RUN, 0)
        KeyValueStore.putLong(AliveStWork.WORK_NAME, 0L)
    }

    private fun works(worker: Class<*>) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(worker.name).get()

    /** Runs the daily work as the program schedules it, until it has scheduled its next run. */
    private fun runTheDailyWork() {
        // A delay of 0 makes the work due at once.
        AliveScheduler.scheduleAliveWork(0)
        // The ids known before this run. A run counts as done once an ENQUEUED work with a new id
        // appears, which is the rescheduled next run.
        val run = works(AppAliveWork::class.java).map { it.id }
        waitFor { works(AppAliveWork::class.java).any { it.state == WorkInfo.State.ENQUEUED && it.id !in run } }
    }

    @Test
    fun theDailyWorkCountsOncePerDayAndWaitsForTomorrow() {
        runTheDailyWork()
        assertEquals(1, PreferenceStore.load(AppAliveWork.workTag)?.count)
        // its next run is tomorrow at 01:00:01
        val next = works(AppAliveWork::class.java).single()
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
        // Checks only that the next run is in the future and no more than about a day ahead.
        assertTrue(next.nextScheduleTimeMillis - System.currentTimeMillis() in 1..TimeUnit.HOURS.toMillis(25))

        // again the same day: the count stays
        runTheDailyWork()
        assertEquals(1, PreferenceStore.load(AppAliveWork.workTag)?.count)

        // the count was stored two days ago: this run adds one
        RuntimeEnvironment.getApplication().getSharedPreferences("count_limits", 0).edit()
            .putLong(AppAliveWork.workTag + ":time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit()
        runTheDailyWork()
        assertEquals(2, PreferenceStore.load(AppAliveWork.workTag)?.count)
    }

    @Test
    fun theStagedWorkReportsItsLastStepAndStoresWhenItRan() {
        ReportDispatcher.addListener(Events)
        // Starting at the last index makes this run the final step.
        val last = AliveStWork.KEYS.lastIndex
        KeyValueStore.putInt(AliveStWork.KEY_LAST_RUN, last)
        val before = System.currentTimeMillis()

        AliveScheduler.instance.scheduleStWorkIfUnfinished(0)
        // Waits both for a stored run time and for the work to report SUCCEEDED.
        waitFor { KeyValueStore.getLong(AliveStWork.WORK_NAME, 0L) > 0 && WorkInfo.State.SUCCEEDED in states(AliveStWork::class.java) }

        // A time no older than the test's start shows that this run wrote it.
        assertTrue(KeyValueStore.getLong(AliveStWork.WORK_NAME, 0L) >= before)
        // The last step's key must appear among the params of some reported event.
        assertTrue(Events.seen.any { AliveStWork.KEYS[last] in it.second.values })
        // the last step stays the last, and nothing is scheduled after it
        assertEquals(last, KeyValueStore.getInt(AliveStWork.KEY_LAST_RUN, -1))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states(AliveStWork::class.java))
    }
}
