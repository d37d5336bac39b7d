/*
 * Keeps a per-day exercise check-in list: on creation it loads the stored history, makes sure
 * today has an entry built from a fixed exercise set, then exposes today's entry and a flattened
 * history list as live data. Marking an exercise done updates today's entry, saves the whole
 * history back through the store, and rebuilds the history rows.
 */
package app.exercise.reminder

import app.common.base.BaseViewModel
import app.base.framework.core.storage.prefs.CacheEntry
import app.health.care.main.AdRequest
import ad.dialog.timer.formatDate
import app.movement.db.MovementDbAccess
import app.movement.model.MovementHistoryEntity
import app.movement.model.MovementDB as MovementDb
import java.text.SimpleDateFormat
import java.util.ArrayList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as ooOO0oO
import io.reactivex.rxjava3.functions.Consumer as oo00o00O_2
import androidx.lifecycle.MutableLiveData as oOooOO0o

class ExerciseReminderViewModel : BaseViewModel() {
    
    /**
     * Created on first use, which is the query started from init.
     */
    private val store: MovementDbAccess by lazy { MovementDbAccess() }
    /**
     * Starts empty so the null and error paths in loadRecords have a list to append today's entry
     * to.
     */
    private var records: MovementDb = MovementDb(ArrayList())
    /**
     * Holds only today's entry, never the full history.
     */
    val liveData = oOooOO0o<MovementDb.MovementHistory>()
    private val historyList = oOooOO0o<ArrayList<MovementHistoryEntity>>()
    
    init {
        loadRecords()
    }
    
    /**
     * Builds seven exercises, all not done; their order sets the positions that completeExercise's
     * index refers to.
     */
    private fun createExercises(): ArrayList<MovementDb.MovementHistory.MovementItem> {
        val items = ArrayList<MovementDb.MovementHistory.MovementItem>()
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.taiChi, "练太极", "练太极20分钟养养生", false))
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.dance, "跳舞", "跳舞10分钟活动筋骨", false))
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.meditation, "打坐冥想", "打坐10分钟提神醒脑", false))
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.badminton, "羽毛球", "打球10分钟出出汗", false))
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.running, "跑步", "跑步10分钟增强体质", false))
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.swimming, "游泳", "游泳10分钟有益新陈代谢", false))
        items.add(MovementDb.MovementHistory.MovementItem(AdRequest.tableTennis, "打兵乓球", "打球10分钟促进血液循环", false))
        return items
    }
    
    /**
     * Saves the whole history, not just today; the success and error handlers both ignore their
     * result.
     */
    fun publishTodayRecord() {
        val entry = store.saveMovement(records)
            ?.observeOn(ooOO0oO.mainThread())
            ?.subscribe(oo00o00O_2<CacheEntry> { }, oo00o00O_2<Throwable> { })
        addTrackedJob(entry)
    }
    
    private fun loadRecords() {
        addTrackedJob(
            store.queryMovement()
                .observeOn(ooOO0oO.mainThread())
                .subscribe(object : oo00o00O_2<MovementDb?> {
                    override fun accept(db: MovementDb?) {
                        if (db != null) {
                            // Stored data replaces the in-memory history entirely.
                            records = db
                            // Stored data has no entry for today yet: start a fresh one
                            if (findTodayIndex() == -1) {
                                records.history.add(MovementDb.MovementHistory(System.currentTimeMillis(), createExercises()))
                            }
                        } else {
                            // With no stored data, today's entry goes into the empty starting
                            // list.
                            records.history.add(MovementDb.MovementHistory(System.currentTimeMillis(), createExercises()))
                        }
                        // Each branch above leaves an entry for today, so the lookup finds it
                        // here.
                        liveData.setValue(records.history[findTodayIndex()])
                        publishHistory()
                    }
                }, object : oo00o00O_2<Throwable> {
                    override fun accept(e: Throwable) {
                        // On a load failure a fresh entry is still shown, but the history list is
                        // not published.
                        records.history.add(MovementDb.MovementHistory(System.currentTimeMillis(), createExercises()))
                        liveData.setValue(records.history[findTodayIndex()])
                    }
                })
        )
    }
    
    // Index of the history entry recorded on the current day, or -1 if there is none
    private fun findTodayIndex(): Int {
        val now = System.currentTimeMillis()
        // The pattern includes the year, so the same date in different years does not match; the
        // first matching entry wins.
        val format = SimpleDateFormat("yyyy:MM:dd")
        val formattedDate = format.format(now)
        var i = 0
        for (history in records.history) {
            if (formattedDate == format.format(history.time)) {
                return i
            }
            i++
        }
        return -1
    }
    
    /**
     * The check-ins as history rows, day by day: a date row (type 0), a row for each exercise done
     * that day (type 1), then a closing row (type 2).
     */
    fun getHistoryList(): oOooOO0o<ArrayList<MovementHistoryEntity>> = historyList

    private fun publishHistory() {
        val rows = ArrayList<MovementHistoryEntity>()
        for (day in records.history) {
            rows.add(MovementHistoryEntity(0, "", formatDate(day.time, "yyyy-MM-dd")))
            for (item in day.items) {
                if (item.isDone) rows.add(MovementHistoryEntity(1, item.title, formatDate(item.time, "HH:mm")))
            }
            // For example, a day with 2 of 7 exercises done yields four rows: date, two exercise
            // rows with their HH:mm times, and the closing row.
            rows.add(MovementHistoryEntity(2, "", ""))
        }
        historyList.setValue(rows)
    }

    /**
     * i is a position in today's items, in createExercises order; if today has no entry yet, for
     * example before loading finishes, the call does nothing.
     */
    fun completeExercise(i: Int) {
        val index = findTodayIndex()
        if (index != -1) {
            records.history[index].items[i].isDone = true
            // Records when the exercise was done, shown as the time on its history row.
            records.history[index].items[i].time = System.currentTimeMillis()
            publishTodayRecord()
            publishHistory()
        }
    }
}
