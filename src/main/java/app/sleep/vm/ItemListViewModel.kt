/*
 * Loads entries from the repository once, when the view model is built, through a job registered
 * with addTrackedJob. A non-null result replaces pageState and is flattened into display rows.
 * Each entry becomes five TaggedValue rows: one type 0 row, three type 1 rows (formatted key,
 * formatted value, duration) and one type 2 row. The finished list is handed to listLiveData.
 */
package app.sleep.vm

import ad.dialog.timer.DateFormatter
import app.cache.bundle.EntryBundle
import app.cache.bundle.TaggedValue
import app.common.base.BaseViewModel
import app.model.type.ItemTypeRepository
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder2
import o0oOoo00.oO0o0o0.oOooOO0o

class ItemListViewModel : BaseViewModel() {

    private val dataSource by lazy { ItemTypeRepository() }

    private var pageState = EntryBundle(mutableListOf())

    val listLiveData = oOooOO0o<ArrayList<TaggedValue>>()

    init {
        loadData()
    }

    private fun loadData() {
        addTrackedJob(
            dataSource.loadEntries().oOoooO0(o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO.ooOO0oO())
                .o0oo0ooo({
                    // A null result is ignored, so the previous pageState and list stay in place;
                    // the second callback does nothing.
                    if (it != null) {
                        pageState = it
                        buildItems()
                    }
                }, {})
        )
    }

    private fun buildItems() {
        val entry = ArrayList<TaggedValue>()

        pageState.entries.forEach {
            entry.add(TaggedValue(0, "", DateFormatter.format2(it.key, StringDecoder2.decode(byteArrayOf(), 148))))
            entry.add(TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 162), DateFormatter.format2(it.key, StringDecoder2.decode(byteArrayOf(), 26))))
            entry.add(TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 12), DateFormatter.format2(it.value, StringDecoder2.decode(byteArrayOf(), 177))))
            entry.add(TaggedValue(1, StringDecoder2.decode(byteArrayOf(), 52), formatDuration(it.key, it.value)))
            entry.add(TaggedValue(2, "", ""))
        }

        // A newly built list is handed over on each load, never an edited copy of the old one.
        listLiveData.O000000O(entry)
    }

    // Whole hours followed by the remaining whole minutes
    private fun formatDuration(start: Long?, end: Long?): String {
        return if (start != null && end != null) {
            val duration = end - start
            val hours = duration / 1000 / 60 / 60
            // Subtracting the whole hours leaves only the minutes; for a difference of 5,400,000
            // ms, hours is 1 and minutes is 30.
            val minutes = (duration - hours * 60 * 60 * 1000L) / 1000L / 60
            "$hours$minutes"
        } else ""
    }

}
