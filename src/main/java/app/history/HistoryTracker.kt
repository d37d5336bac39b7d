/*
 * Keeps per-day lists of page records loaded from ItemRepository, passes today's pages to
 * recordsSubject, and writes the whole list back after each recordToday call. Loading starts in
 * init, and its callback replaces records. recordToday adds a page to today's chapter or creates
 * that chapter, then publishes and saves. A chapter counts as today's when its id and the current
 * time format to the same string.
 */
package app.history

import app.common.base.BaseViewModel
import app.common.result.OperationResult
import app.data.model3.ChapterList
import app.data.repository.ItemRepository
import app.logging.LogManager
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.text.SimpleDateFormat
import o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO
import o00O0O0O.oOooooo0.oOooooo0.oo00o00O.oo00o00O_2
import o0oOoo00.oO0o0o0.oOooOO0o

class HistoryTracker : BaseViewModel() {

    /**
     * The repository is created on first access of database, which happens during init through
     * loadRecords.
     */
    private val databaseLazy = lazy { DataSourceFactory() }
    /**
     * Starts empty, so recordToday before loading finishes creates a new chapter; a later load
     * callback replaces the whole list.
     */
    private var records = ChapterList(ArrayList())
    val recordsSubject = oOooOO0o<ArrayList<ChapterList.Chapter.Page>>()

    /**
     * Must stay below the property declarations, since loadRecords reads databaseLazy and records
     * and may use recordsSubject.
     */
    init {
        loadRecords()
    }

    private val database: ItemRepository
        get() = databaseLazy.value

    private fun loadRecords() {
        addTrackedJob(database.itemSource.oOoooO0(ooOO0oO.ooOO0oO())
                .o0oo0ooo(oo00o00O_2 {
                    // A null result is ignored and the current records are kept.
                    if (it != null){
                        records = it
                        if (findTodayIndex() != -1){
                            (records.chapters[findTodayIndex()]).pages.size
                            recordsSubject.O000000O((records.chapters[findTodayIndex()]).pages)
                        }
                    }
                }, PrefixedErrorLogger))
    }

    fun recordToday() {
        val i = findTodayIndex()
        if (i != -1){
            // At most 8 pages are kept per day
            if ((records.chapters[i]).pages.size < 8){
                (records.chapters[i]).pages.add(ChapterList.Chapter.Page(true, System.currentTimeMillis()))
            }
        } else {
            val L = arrayListOf(ChapterList.Chapter.Page(true, System.currentTimeMillis()))
            records.chapters.add(ChapterList.Chapter(System.currentTimeMillis(), L))
        }
        recordsSubject.O000000O((records.chapters[findTodayIndex()]).pages)
        refreshRecords()
    }

    // Index of the chapter whose formatted date equals today's, or -1
    private fun findTodayIndex() : Int {
        // The pattern is rebuilt on every call, and the first matching chapter wins.
        val sdf = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 82))
        val now = sdf.format(System.currentTimeMillis())
        records.chapters.forEachIndexed { index, chapter ->
            if (now == sdf.format(chapter.id))
                return index
        }
        return -1
    }

    private fun refreshRecords() {
        // If fetchItem returns null, addTrackedJob receives null instead of a subscription.
        addTrackedJob(database.fetchItem(records)?.o0oo0ooo(ResultLogger, ErrorLogger))
    }

    object DataSourceFactory : () -> ItemRepository {
        override fun invoke() = ItemRepository()
    }

    companion object {
        private fun createDatabase() = LogManager.obtainLogger(StringDecoder2.decode(byteArrayOf(), 55))
    }

    object PrefixedErrorLogger : oo00o00O_2<Throwable> {

        /**
         * A null message is written as the text "null" by the string template.
         */
        override fun accept(t: Throwable) = createDatabase().error("${ByteStringDecoder.decode(byteArrayOf(), 223)}${t.message}")
    }

    object ResultLogger : oo00o00O_2<OperationResult> {

        override fun accept(t: OperationResult) = createDatabase().info(ByteStringDecoder.decode(byteArrayOf(), 58))
    }

    object ErrorLogger : oo00o00O_2<Throwable> {

        override fun accept(t: Throwable) = createDatabase().error(ByteStringDecoder.decode(byteArrayOf(), 66))
    }
}
