/*
 * Checks ConfigRepository's daily ScoreRecord, kept in PreferenceStore. The first load makes a
 * record with a score in 700..899, and later loads on the same day return it unchanged. A claim
 * sets isGet, and a record from an earlier day is replaced. Each test starts from cleared
 * preferences.
 */
package app.chat.list.viewmodel

import app.rpg.common.PreferenceStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The group chat's popularity record (PopularityFragment's view model): made once a day, kept, reset the next day. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    @Before
    fun noRecord() {
        PreferenceStore.prefs.edit().clear().commit()
    }

    /**
     * refresh posts its result to configState; idling the main looper lets it arrive before the
     * value is read.
     */
    private fun ConfigRepository.loaded(): ScoreRecord {
        refresh()
        ShadowLooper.idleMainLooper()
        return configState.value!!
    }

    @Test
    fun theDaysRecordIsMadeOnceAndKept() {
        val first = ConfigRepository().loaded()
        assertFalse(first.isGet)
        assertTrue(first.scoreNum in 700..899)

        // A second repository returns an equal record, so the record was kept rather than made
        // again.
        assertEquals(first, ConfigRepository().loaded())
    }

    @Test
    fun aClaimIsStoredAndShownTheSameDay() {
        val model = ConfigRepository()
        model.loaded()
        // forceRefresh marks the day's record as claimed.
        model.forceRefresh()
        ShadowLooper.idleMainLooper()
        val claimed = model.configState.value!!
        assertTrue(claimed.isGet)

        assertEquals(claimed, ConfigRepository().loaded())
    }

    @Test
    fun aRecordFromAnEarlierDayIsReset() {
        ConfigRepository().loaded()
        // The repository keeps exactly one preference key, which the test reuses as it finds it.
        val key = PreferenceStore.prefs.all.keys.single()
        // A record from two days back, already claimed, with score 812.
        val old = ScoreRecord(isGet = true, scoreNum = 812, timestamp = System.currentTimeMillis() - 2 * 24 * 3600_000L, rate = 90.0)
        PreferenceStore.putValue(key, Gson().toJson(old))

        val shown = ConfigRepository().loaded()
        assertFalse(shown.isGet)
        // The reset record is unclaimed with score 0, not a fresh score in 700..899.
        assertEquals(0, shown.scoreNum)
    }
}
