/*
 * Loads the saved water record once, groups its cup times by calendar day in the device's time
 * zone, and publishes one DayItem per day.
 */
package app.ui.water.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.base.BaseViewModel
import app.water.db.cache.WaterDbCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The water history: the cups of each day kept in [WaterDbCache], newest day first. */
class WaterHistoryViewModel : BaseViewModel() {

    /** One day of the history: the day ("yyyy-MM-dd") and how many cups were drunk. */
    data class DayItem(val day: String, val cups: Int)

    private val history = MutableLiveData<List<DayItem>>()

    init {
        /**
         * Runs at construction, and the subscription is handed to addTrackedJob. Sorting the times
         * newest first makes the days come out newest first too, because groupBy keeps first-seen
         * order: two cups today and one yesterday give today with 2, then yesterday with 1.
         */
        addTrackedJob(WaterDbCache().loadCachedRecord().subscribe({ record ->
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            history.postValue(record.cups.sortedDescending()
                .groupBy { format.format(Date(it)) }
                .map { (day, cups) -> DayItem(day, cups.size) })
        }, {
            // A failed load shows an empty history rather than leaving the list unset.
            history.postValue(emptyList())
        }))
    }

    fun historyData(): LiveData<List<DayItem>> = history
}
