/*
 * Loads the stored sleep database when the view model is created and turns each sleep record into
 * the rows published through sleepItems. The init block subscribes to the repository stream on the
 * main thread. Each non-null result replaces sleepRecord and rebuilds the whole row list. Errors
 * are dropped and leave the earlier rows in place.
 */
package app.sleep.vm2

import ad.dialog.timer.formatDate
import app.common.base.BaseViewModel
import app.sleep.data.SleepDataBase
import app.sleep.data.SleepHistoryEntity
import app.sleep.store.SleepSignInDb
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import viewType.state.ObservableValue
import java.util.ArrayList

class SleepViewModel : BaseViewModel() {
    private val repository: SleepSignInDb by lazy { SleepSignInDb() }
    /**
     * Starts as an empty record so it is never null before loading finishes; only loadSleepRecord
     * replaces it.
     */
    var sleepRecord = SleepDataBase(ArrayList())
        private set

    val sleepItems = ObservableValue<ArrayList<SleepHistoryEntity>>()

    init {
        loadSleepRecord()
    }

    /**
     * 格式化睡眠时长
     * @param startMs 开始时间戳(毫秒)
     * @param endMs 结束时间戳(毫秒)
     * @return 格式化后的时长字符串,如"8时30分",任一参数为空时返回空字符串
     */
    fun formatDuration(startMs: Long?, endMs: Long?): String {
        if (startMs == null || endMs == null) {
            return ""
        }
        val durationMs = endMs - startMs
        // For example, a duration of 30,600,000 ms gives 8 hours, then (30,600,000 − 28,800,000) /
        // 60,000 = 30 minutes, so the result is "8时30分"; leftover seconds are cut off by integer
        // division.
        val hours = durationMs / 1000 / 60 / 60
        val minutes = (durationMs - hours * 60 * 60 * 1000) / 1000 / 60
        return "${hours}时${minutes}分"
    }

    /**
     * 加载睡眠记录并生成列表项。
     */
    private fun loadSleepRecord() {
        // The subscription is passed to addTrackedJob rather than held here.
        addTrackedJob(
            repository.getDatabase().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            sleepRecord = result
                            buildSleepItems()
                        }
                    },
                    {
                        // 加载失败时忽略
                    }
                )
        )
    }

    private fun buildSleepItems() {
        val newItems = ArrayList<SleepHistoryEntity>()
        // Each record gives five rows in a fixed order: a type 0 date header, three type 1
        // label/value rows (sleep time, wake time, duration), then an empty type 2 row.
        sleepRecord.items.forEach { record ->
            newItems.add(
                SleepHistoryEntity(
                    itemType = 0,
                    content = "",
                    date = formatDate(record.startTime, "M月dd日")
                )
            )
            newItems.add(
                SleepHistoryEntity(
                    itemType = 1,
                    content = "睡眠时间",
                    date = formatDate(record.startTime, "yyyy-MM-dd HH:mm")
                )
            )
            newItems.add(
                SleepHistoryEntity(
                    itemType = 1,
                    content = "起床时间",
                    date = formatDate(record.endTime, "yyyy-MM-dd HH:mm")
                )
            )
            newItems.add(
                SleepHistoryEntity(
                    itemType = 1,
                    content = "睡眠时长",
                    date = formatDuration(record.startTime, record.endTime)
                )
            )
            newItems.add(
                SleepHistoryEntity(
                    itemType = 2,
                    content = "",
                    date = ""
                )
            )
        }
        // Publishes a new list each time, never changing the one observers already hold.
        sleepItems.setValue(newItems)
    }
}
