/*
 * Tracks one sleep session at a time, kept as the last SleepEntity in db and saved through
 * SleepSignInDb. At construction, records load on an IO scheduler, and a last record with a start
 * but no end restores the running state. onStartClick appends an open record and onStopClick
 * closes or drops it, and both save through refreshSession. startTimer refreshes timeText every
 * minute, showing the clock while stopped and the elapsed time while running. startTime is shared
 * across these paths, and zero lets the next start open a new record.
 */
package app.sleep.vm2

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import java.util.ArrayList
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import viewType.state.ObservableValue
import app.common.base.BaseViewModel
import ad.dialog.timer.formatDate
import app.common.lib.core.log.vlog.VLog
import app.sleep.data.SleepDataBase
import app.sleep.data.SleepDataBase.SleepEntity
import app.sleep.store.SleepSignInDb

class SleepViewModel2 : BaseViewModel() {

    /**
     * Starts empty and is replaced wholesale once the stored database arrives.
     */
    private var db = SleepDataBase(ArrayList())

    private val manager by lazy {
        SleepSignInDb()
    }

    val timeText = ObservableValue<String>()
    var running = ObservableValue(false)
        private set
    var startTime = 0L

    init {
        loadRecords()
        startTimer()
    }

    private fun loadRecords() {
        addTrackedJob(manager.getDatabase()
            .subscribeOn(Schedulers.io())
            .subscribe({ sleepDataBase ->
                if (sleepDataBase != null) {
                    db = sleepDataBase
                    if (db.items.isNotEmpty()) {
                        val lastRecord = db.items[db.items.size - 1]
                        val lastStart = lastRecord.startTime ?: 0L
                        // Both checks are needed: a record with a start and no end is the open
                        // session whose start time is restored.
                        if (lastRecord.endTime == null && lastRecord.startTime != null) {
                            startTime = lastStart
                            running.set(true)
                            // an unfinished record older than a day is closed at start + 24h
                            if (System.currentTimeMillis() - startTime > 24 * 3600000) {
                                lastRecord.endTime = startTime + 24 * 3600000
                                startTime = 0
                                running.set(false)
                                refreshSession()
                                return@subscribe
                            }
                        }
                        // Reached after the restore branch too, so running ends true only when the
                        // last record is still open.
                        running.set(lastRecord.startTime != null && lastRecord.endTime == null)
                    }
                }
            }, { }))
    }

    fun onStartClick(view: View) {
        if (view !is AppCompatButton) {
            return
        }
        if (running.get() == false) {
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
                // The open record has a null end until onStopClick or the 24-hour rule in
                // loadRecords fills it.
                db.items.add(SleepEntity(startTime, null))
                refreshSession()
            }
            running.set(true)
            updateTimeText()
        }
    }

    /**
     * Each run updates the text, waits a minute and relaunches itself, so updates repeat as long
     * as launchEx keeps running jobs.
     */
    private fun startTimer() {
        launchEx {
            updateTimeText()
            delay(60_000)
            startTimer()
        }
    }

    fun updateTimeText() {
        if (running.get() == false) {
            timeText.set(formatDate(System.currentTimeMillis(), "HH:mm"))
        } else {
            updateElapsedText()
        }
    }

    private fun updateElapsedText() {
        val diffTime = System.currentTimeMillis() - startTime
        val hour = diffTime / 1000 / 60 / 60
        // For a difference of 5,400,000 ms, hour is 1 and minute is (5,400,000 - 3,600,000) /
        // 60,000 = 30, giving "1时30分".
        val minute = (diffTime - hour * 60 * 60 * 1000) / 1000 / 60
        timeText.set("${hour}时${minute}分")
    }

    fun onStopClick(view: View) {
        if (view !is AppCompatButton) {
            return
        }

        if (running.get() != true) {
            return
        }
        running.set(false)
        // Only the last record is checked, since onStartClick always appends.
        val entity = db.items[db.items.size - 1]
        if (entity.startTime != null && entity.endTime == null) {
            // records shorter than three minutes are discarded
            if (System.currentTimeMillis() - (entity.startTime ?: 0) > 3 * 60 * 1000) {
                entity.endTime = System.currentTimeMillis()
            } else {
                db.items.removeAt(db.items.size - 1)
            }
            refreshSession()
        }
        // Cleared in every case, so the next start opens a fresh record.
        startTime = 0L
        updateTimeText()
    }

    private fun refreshSession() {
        val observable = manager.save(db)
        // The safe call skips subscribing when save returns null.
        addTrackedJob(observable?.subscribe({
            logger.info("save sleep db suc!")
        }, {
            logger.error("save sleep db fail!")
        }))
    }

    companion object {
        private val logger get() = VLog.scoped("sleep:vm")
    }

}
