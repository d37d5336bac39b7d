/*
 * Keeps the water record in memory, publishes today's cup times from it, and saves it after each
 * new cup. Construction starts an asynchronous load that replaces the in-memory record. resetWater
 * then prunes old cups, adds one, publishes and saves, so the list updates before the save
 * finishes.
 */
package app.ui.water.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.base.BaseViewModel
import app.common.base.ErrorState
import app.crash.report.DateFormatter
import app.water.db.cache.WaterDbCache
import app.water.db.model.WaterRecord
import java.util.concurrent.TimeUnit

/**
 * The water page's data: the cups drunk today, read from and saved to [WaterDbCache]. The record
 * keeps the cups of the last [KEEP_DAYS] days for the history page; the page counts today's only,
 * so it starts from 0 each day.
 */
class WaterViewModel : BaseViewModel() {

    private val db = WaterDbCache()
    private val cups = MutableLiveData<List<Long>>()
    /**
     * An empty record until the load either finishes or fails.
     */
    private var record = WaterRecord()

    init {
        load()
    }

    /** Today's cups (the time of each), oldest first. */
    fun waterData(): LiveData<List<Long>> = cups

    /** Records one more cup drunk now and saves the record. */
    fun resetWater() {
        val now = System.currentTimeMillis()
        // Drops cups older than KEEP_DAYS, that is, more than 2,592,000,000 ms before now. A cup
        // exactly 30 days old stays.
        record.cups.removeAll { now - it > TimeUnit.DAYS.toMillis(KEEP_DAYS) }
        record.cups.add(now)
        publish()
        // saveCachedRecord may give null, in which case nothing is subscribed. A failed save posts
        // its message as an ErrorState.
        addTrackedJob(db.saveCachedRecord(record)?.subscribe({ }, { error ->
            uiState.postValue(ErrorState(error.message))
        }))
    }

    private fun load() {
        addTrackedJob(db.loadCachedRecord().subscribe({ saved ->
            record = saved
            publish()
        }, {
            // Nothing saved yet (or unreadable): start with no cups.
            record = WaterRecord()
            publish()
        }))
    }

    private fun publish() {
        // Keeps only the times for which DateFormatter.isDifferentDay returns false, in the
        // record's order.
        cups.postValue(record.cups.filter { !DateFormatter.isDifferentDay(it) })
    }

    companion object {
        const val KEEP_DAYS = 30L
    }
}
