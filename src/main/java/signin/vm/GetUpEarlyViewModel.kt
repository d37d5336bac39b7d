/*
 * Drives a morning sign-in screen: at construction it loads the stored sign-in record and starts a
 * once-a-minute clock. The record shared by all methods starts as an empty, unsigned group and is
 * replaced when loading succeeds with a non-null value. Clicks check the hour and signed-in flag
 * before enabling sign-in; signIn() marks the record, appends a timestamped item, refreshes the
 * countdown text and saves. Load results and sign-ins both recompute the countdown from the
 * current hour and minute.
 */
package signin.vm

import android.view.View
import app.common.base.BaseViewModel
import viewType.state.ObservableValue
import app.core.util.common.helper.ToastUtils
import app.data.SaveResult
import app.logging.LogManager
import app.model.group.ItemGroup
import app.repo.source.ItemRepository
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

class GetUpEarlyViewModel : BaseViewModel() {

    companion object {
        private val logger
            get() = LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 81))
    }

    private val repository: ItemRepository by lazy { ItemRepository() }

    val currentTime = ObservableValue<String>()

    val countdownText = ObservableValue<String>()

    val signInEnabled = ObservableValue<Boolean>()

    /**
     * Default record used until loading replaces it: no items and not signed in.
     */
    private var signInRecord = ItemGroup(ArrayList(), false)

    /**
     * Null when the pattern cannot be built, in which case the current time is set to null.
     */
    private val dateFormat: SimpleDateFormat? by lazy {
        try {
            SimpleDateFormat(StringDecoder2.decode(byteArrayOf(), 53))
        } catch (e: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 221) + e.message)
            null
        }
    }

    init {
        fetchSignInRecord()
        startTimer()
    }

    private fun fetchSignInRecord() {
        val disposable = repository.loadItemGroup()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { item ->
                item?.let {
                    this.signInRecord = it
                }
                // The countdown is recomputed on both success and error, so it gets a value even
                // when loading fails.
                updateCountdown()
            }, Consumer { throwable ->
                logger.error(StringDecoder.decode(byteArrayOf(), 124) + throwable.message)
                updateCountdown()
            })
        addTrackedJob(disposable)
    }

    private fun updateCurrentTime() {
        val date = Date(System.currentTimeMillis())
        this.currentTime.setValue(this.dateFormat?.format(date))
    }

    // 每分钟刷新一次当前时间，然后重新启动计时
    private fun startTimer() {
        launch {
            updateCurrentTime()
            delay(60000L)
            // Each pass launches a fresh coroutine after the one-minute wait, so the clock keeps
            // updating for as long as the launch scope lets it.
            startTimer()
        }
    }

    /**
     * Only enables sign-in; the record is changed by signIn().
     */
    fun onSignInClick(view: View) {
        val calendar = Calendar.getInstance()
        // Field 11 is HOUR_OF_DAY, so the hour runs from 0 to 23.
        val currentHour = calendar.get(11) // 获取当前小时
        val isSignedIn = this.signInRecord.selected

        // 只有未签到且在6-8点之间才可签到
        if (currentHour !in 0..5) {
            when {
                isSignedIn -> {
                    ToastUtils.showShortToast(StringDecoder.decode(byteArrayOf(), 114))
                }

                !isSignedIn && currentHour > 8 -> {
                    // 没有签到，且已经超过了8点
                    ToastUtils.showShortToast(StringDecoder2.decode(byteArrayOf(), 4))
                }

                else -> {
                    // Reached only for hours 6 to 8 when not yet signed in.
                    this.signInEnabled.setValue(true)
                }
            }
        } else {
            ToastUtils.showShortToast(StringDecoder.decode(byteArrayOf(), 248))
        }
    }

    private fun updateCountdown() {
        // The signed-in flag adds 0 or 1 to the count.
        val isSignedIn = if (this.signInRecord.selected) 1 else 0
        val calendar = Calendar.getInstance()
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE.
        val hour = calendar.get(11)
        val minute = calendar.get(12)
        logger.info(StringDecoder2.decode(byteArrayOf(), 221) + hour + StringDecoder.decode(byteArrayOf(), 74) + minute + "]")

        // For example, at 7:30 unsigned this gives 0 + (37 × 3) + 6000 = 6111; at 10:00 signed in,
        // 1 + 6201 = 6202; any hour from 0 to 5 gives 0.
        val countdownSeconds = when(hour) {
            in 0..5 -> 0

            in 6..8 -> isSignedIn + ((minute + hour) * 3) + 6000

            else -> isSignedIn + 6201
        }

        this.countdownText.setValue( StringDecoder2.decode(byteArrayOf(), 198)+ countdownSeconds + StringDecoder2.decode(byteArrayOf(), 196))
    }
    private fun saveRecord() {
        // The safe call passes null to addTrackedJob when saveItemGroup returns null.
        val disposable = repository.saveItemGroup(this.signInRecord)?.subscribe( ResultLogger,  ErrorLogger)
        addTrackedJob(disposable)
        logger.error(StringDecoder.decode(byteArrayOf(), 212))
    }

    fun signIn() {
        this.signInRecord.selected = true
        // Each sign-in adds an item stamped with the current epoch milliseconds.
        this.signInRecord.items.add(ItemGroup.Item(System.currentTimeMillis()))
        updateCountdown()
        saveRecord()
    }

    object ResultLogger : Consumer<SaveResult> {
        override fun accept(result: SaveResult) {
            logger.info(StringDecoder.decode(byteArrayOf(), 152))
        }
    }
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 77))
        }
    }
}
