/*
 * Tracks sleep periods as a list of start/end slots. On construction, the stored slots are loaded
 * from ItemTypeRepository, and an open period (start set, end null) is restored into startTime and
 * isSleeping. A coroutine loop then refreshes timerText once a minute. The start and stop handlers
 * append or close the last slot and write the list back through saveRecords. startTime is 0
 * whenever no period is open, and the stop handler expects the last slot to be the open one.
 */
package app.sleep.vm

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.framework.mobile.kit.data.result.LogResult
import app.logging.LogManager
import app.common.base.BaseViewModel
import app.cache.bundle.EntryBundle
import app.model.type.ItemTypeRepository
import ad.dialog.timer.DateFormatter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.delay
import o0oOoo00.oO0o0o0.oOooOO0o

class SleepViewModel : BaseViewModel(){
    /**
     * Holds either the formatted current time or the elapsed sleep text built by updateTimerText.
     */
    val timerText = oOooOO0o<String>()
    /**
     * Epoch milliseconds of the open period's start, reset to 0 on stop; onStartButtonClick adds a
     * new slot only while it is 0.
     */
    var startTime = 0L
    /**
     * Replaced wholesale by loadRecords when the repository returns a non-null bundle.
     */
    private var records = EntryBundle(arrayListOf())
    private val sleepApi by lazy{ ItemTypeRepository() }
    var isSleeping=oOooOO0o(false)

    /**
     * 初始化
     **/
    init{
        // 读取记录
        loadRecords()
        //初始化计时器
        startTimer()
    }

    // 保存记录
    private fun saveRecords() {
        addTrackedJob(
            sleepApi!!.updateRecords(records)
                ?.subscribe(
                    LogResultConsumer,
                    LogErrorConsumer
                )
        )
    }

    private fun loadRecords() {
        // Results are observed on the main thread, so records, startTime and isSleeping are
        // changed there.
        addTrackedJob(
            sleepApi!!.queryRecords().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bundle ->
                    if (bundle != null) {
                        records = bundle;
                        if (records.entries.isNotEmpty()) {
                            val slot = records.entries[records.entries.size - 1]
                            val start = slot.key ?: 0L

                            // 检查最后一条记录是否是未完成的睡眠周期
                            // 如果有key但没有value，说明正在睡眠
                            if (slot.value == null && slot.key != null) {
                                startTime = start
                                isSleeping.O000000O(true)

                                // 检查是否超过24小时
                                val currentTime = System.currentTimeMillis()
                                val duration = currentTime - start
                                // 24 * 60 * 60 * 1000 = 86,400,000 ms; an open period older than
                                // that is closed at exactly start plus 24 hours rather than at the
                                // current time.
                                if (duration > 24 * 60 * 60 * 1000) {
                                    // 超过24小时，自动设置结束时间
                                    slot.value = start + 24 * 60 * 60 * 1000
                                    startTime = 0L
                                    isSleeping.O000000O(false)
                                    // 保存更新后的记录
                                    saveRecords()
                                    // Returning early skips the final isSleeping call below, which
                                    // would otherwise pass true again for the slot just closed.
                                    return@subscribe
                                }
                            }
                            // 根据最后一条记录更新睡眠状态
                            isSleeping.O000000O(slot.key != null && slot.value == null)
                        }
                    }
                }, IgnoreErrorConsumer)
        )
    }

    /**
     * 更新计时器的显示<br></br>
     * 如果正在睡眠，则显示已睡眠时长<br></br>
     * 否则，显示当前时间<br></br>
     */
    fun updateTimerDisplay() {
        if (isSleeping.ooO0Oo0O() == false) {
            timerText.O000000O(DateFormatter.format2(
                System.currentTimeMillis(),
                TextDecoder.decode(byteArrayOf(), 84)
            ));
        } else {
            updateTimerText();
        }
    }

    /**
     * 更新计时器的显示<br></br>
     */
    private fun updateTimerText() {
        val currentTime = System.currentTimeMillis()
        val duration = currentTime - startTime // 睡眠的MS数
        // For example, a duration of 5,400,000 ms gives hours = 1 and minutes = (5,400,000 -
        // 3,600,000) / 60,000 = 30, shown as "1时30分".
        val hours = duration / 1000 / 60 / 60
        val minutes = (duration - hours * 60 * 60 * 1000) / 1000 / 60
        timerText.O000000O("${hours}时${minutes}分")
    }

    /**
     * Each call launches a coroutine that refreshes the display, waits 60,000 ms and calls
     * startTimer again, so one refresh happens per minute.
     */
    private fun startTimer() {
        launch {
            updateTimerDisplay()
            delay(60 * 1000)
            startTimer()
        }
    }

    /**
     * 开始按钮的监听器
     *
     * @param view
     */
    fun onStartButtonClick(view: View) {
        if (view !is AppCompatButton) {
            return
        }
        if (isSleeping.ooO0Oo0O() == false) {
            // A slot is appended and saved only when no start time is held; otherwise only the
            // sleeping flag and display change.
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
                records.entries.add(
                    EntryBundle.Slot(
                        startTime,
                        null
                    )
                )
                saveRecords()
            }
            isSleeping.O000000O(true)
            updateTimerDisplay()
        }
    }

    /**
     * 结束按钮的监听器
     *
     * @param view
     */
    fun onStopButtonClick(view: View) {
        if (view !is AppCompatButton) {
            return
        }
        if (isSleeping.ooO0Oo0O() == true) {
            isSleeping.O000000O(false)

            // 获取记录中最后一次睡眠周期的开始时间和结束时间
            val start = records.entries[records.entries.size - 1].key
            val end = records.entries[records.entries.size - 1].value


            // 如果结束时间为空，说明当前睡眠周期还没有结束
            if (start != null && end == null) {
                val currentTime = System.currentTimeMillis()
                val duration = currentTime - start

                // 如果睡眠时间超过3分钟，则保存记录
                if (duration > 3 * 60 * 1000) {
                    records.entries[records.entries.size - 1].value =
                        System.currentTimeMillis()
                } else {
                    // 睡眠时间不超过3分钟，不保存记录
                    records.entries.removeAt(records.entries.size - 1)
                }

                // 保存更新后的记录
                saveRecords()
            }


            // 重置开始时间
            startTime = 0L

            // 更新计时器的显示
            updateTimerDisplay()
        }
    }

    /**
     * Success handler for saveRecords; it ignores the result and logs one fixed message.
     */
    private object LogResultConsumer : Consumer<LogResult> {
        override fun accept(r: LogResult) {
            // 打印保存记录的日志
            LOG.info(StringDecoder.decode(byteArrayOf(), 221));
        }
    }

    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(r: Throwable) {
            // 打印保存记录时发生错误的日志
            LOG.error(StringDecoder.decode(byteArrayOf(), 92));
        }
    }

    /**
     * Error handler for loadRecords; failures are dropped, leaving records, startTime and
     * isSleeping as they were.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(r: Throwable) {

        }
    }

    companion object {
        /**
         * The getter calls LogManager.getLogger on every access instead of caching a logger.
         */
        private val LOG: LogManager.Logger
            get() = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 154));
    }
}
