/*
 * Drives an early-rising sign-in screen. On creation it loads the stored sign-in record from
 * WaterDb and starts a clock that refreshes once a minute. The record is shared state: loading
 * replaces it, and signIn marks it signed and appends a timestamped entry before saving it back.
 * Each of these changes recomputes the tip of how many people rose earlier. onSignClick shows a
 * toast or posts confirmEvent, depending on the hour and whether the user has already signed in.
 */
package app.signin.getup.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.client.ui.signin.getup.data.WaterDb
import app.client.ui.signin.getup.model.SignInRecord
import app.common.base.BaseViewModel
import app.core.util.common.helper.ToastUtils
import app.common.lib.core.log.vlog.VLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

class GetUpEarlyViewModel : BaseViewModel() {

    private val waterDbLazy = lazy {
        WaterDb()
    }

    val timeText = MutableLiveData<String>()
    val resultText = MutableLiveData<String>()
    val confirmEvent = MutableLiveData<Boolean>()

    /**
     * Used until the query in loadWaterRecord returns; it starts unsigned with no entries.
     */
    private var signInRecord = SignInRecord(ArrayList(), false)
    private val timeFormatLazy = lazy {
        try {
            SimpleDateFormat("HH:mm")
        } catch (e: Exception) {
            Companion.createLogger().error("conversion failed: ${e.message}")
            null
        }
    }

    init {
        loadWaterRecord()
        startTimer()
    }

    // Number of people shown as up earlier: none before 6:00, growing with the time until 9:00
    fun updateHourTip() {
        val startIndex = 6000
        var range = if (signInRecord.isSignedIn) 1 else 0
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        Companion.createLogger().info("hour [$hour] minute [$minute]")
        if (hour in 0..5) {
            range = 0
        } else if (hour in 6..8) {
            // At 7:30 unsigned: 6000 + (7 + 30) * 3 = 6111; the hour and the minute are added, not
            // turned into minutes.
            range += startIndex + (hour + minute) * 3
        } else {
            // From 9:00 on, the count is fixed at 6201, plus one if signed in.
            range += 6201
        }
        resultText.setValue("今日有${range}人 比你起得早哦")
    }

    fun loadWaterRecord() {
        addTrackedJob(
            waterDb.querySignInRecord().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        this.signInRecord = it
                    }
                    // The tip is refreshed on both success and failure, so the text gets set even
                    // when the query fails.
                    updateHourTip()
                }, {
                    Companion.createLogger().error("query water db fail >>> ${it.message}")
                    updateHourTip()
                })
        )
    }

    fun signIn() {
        signInRecord.isSignedIn = true
        signInRecord.entries.add(SignInRecord.SignInEntry(System.currentTimeMillis()))
        //更新视图
        updateHourTip()
        // The tip refreshes before the save finishes; a failed save is only logged, and the
        // in-memory record stays marked as signed in.
        saveWaterSignIn()
    }

    // Refreshes the clock text once a minute
    fun startTimer() {
        launchEx {
            updateTimeText()
            delay(60000)
            // It relaunches itself rather than looping, so each call starts its own chain, and
            // calling startTimer again runs a second timer.
            startTimer()
        }
    }

    fun saveWaterSignIn() {
        val saveSingle = waterDb.saveSignInRecord(signInRecord)
        addTrackedJob(
            saveSingle?.subscribe({
                Companion.createLogger().info("save water sign in db suc!")
            }, {
                Companion.createLogger().error("save water sign in db fail!")
            })
        )
        // A null Single means nothing was subscribed or tracked, so the failure is logged here
        // instead.
        if (saveSingle == null) {
            Companion.createLogger().error("save water sign in db fail!")
        }
    }

    fun updateTimeText() {
        val date = Date(System.currentTimeMillis())
        // Posts null when the format could not be created.
        timeText.setValue(timeFormat?.format(date))
    }

    fun onSignClick(view: View) {
        val yes = signInRecord.isSignedIn
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (hour in 0..5) {
            ToastUtils.showShortToast("天还没亮再睡一会吧")
        } else if (yes) {
            ToastUtils.showShortToast("今日已早起,继续保持")
        } else if (!yes && hour > 8) {
            ToastUtils.showShortToast("明天要早起哦")
        } else {
            confirmEvent.setValue(true)
        }
    }

    val timeFormat: SimpleDateFormat?
        get() = timeFormatLazy.value

    val waterDb: WaterDb
        get() = waterDbLazy.value

    companion object {
        private fun createLogger() = VLog.scoped("get:up:early:vm")
    }
}
