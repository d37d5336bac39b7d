/*
 * Subscribes to the item repository's chapter source when created and turns each emitted
 * ChapterList into a flat list of MenuItem2 rows for the results LiveData. Emissions are observed
 * on the main thread, so buildHistoryList runs there and may call setValue. Null emissions are
 * skipped, and errors go to a handler that ignores them. historyData keeps the latest list the
 * rows were built from.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.common.base.BaseViewModel
import app.data.model3.ChapterList
import app.data.model3.MenuItem2
import app.data.repository.ItemRepository
import app.util.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat

class HistoryViewModel : BaseViewModel() {

    /**
     * Created on first use, which happens during init through loadHistory.
     */
    private val repository: ItemRepository by lazy { ItemRepository() }
    private var historyData = ChapterList(ArrayList())
    private val results = MutableLiveData<ArrayList<MenuItem2?>?>()

    init {
        loadHistory()
    }

    fun getResults(): MutableLiveData<ArrayList<MenuItem2?>?> {
        return results
    }

    private fun loadHistory() {
        addTrackedJob(
            repository.getItemSource()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ChapterList?> {
                    override fun accept(data: ChapterList?) {
                        if (data != null) {
                            historyData = data
                            buildHistoryList()
                        }
                    }
                }, NoOpErrorHandler)
        )
    }

    // Each day gives a header row (type 0), one row per entry (type 1) and a closing row (type 2).
    private fun buildHistoryList() {
        val items = ArrayList<MenuItem2?>()
        val dateFormat = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 224)
        )
        val timeFormat = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 108)
        )
        for (day in historyData.chapters) {
            // The chapter id is what gets formatted into the day's header label.
            val dateLabel = dateFormat.format(day.id)
            items.add(MenuItem2(0, "", dateLabel))
            for (idx in 0 until day.pages.size) {
                // The label uses the 1-based position, so the first page starts with 1 followed by
                // the decoded suffix.
                val message = "" + (idx + 1) + StringDecoder.decode(byteArrayOf(), 214)
                // The page's size is the value passed to the time format.
                val timeStr = timeFormat.format(day.pages[idx].size)
                items.add(MenuItem2(1, message, timeStr))
            }
            items.add(MenuItem2(2, "", ""))
        }
        // Each emission replaces the whole list instead of adding to the previous one.
        results.setValue(items)
    }

    // Errors are ignored.
    private object NoOpErrorHandler : Consumer<Throwable?> {
        override fun accept(error: Throwable?) {}
    }
}
