/*
 * Backs a walking home screen with a fixed list of daily task cards, a countdown title, a loading
 * flag and up to three floating gold bubbles. The step provider is looked up once through the
 * router, and its steps live data is tied to a logging listener when the view model is built.
 * updateTimePeriodCountDown feeds titleData and loadingFlag from a per-second timer, using
 * countdownRunning so that only one countdown runs at a time. initSuspenseData wraps
 * loadSuspenseGold in live data and builds the bubbles from the bubble balance and its limit.
 */
package app.walk.viewmodel

import androidx.lifecycle.LiveData
import app.core.util.common.helper.TimeUtils
import app.common.base.BaseViewModel
import app.progress.model.StepProvider
import app.proxy.config.AppConfig2
import app.video.router.RouterHelper
import app.support.lib.android.env.AppEnv
import app.support.lib.android.log.core.VLog
import app.walk.main.ui.Drawables
import app.walk.main.ui.home.model.AdSlot2
import app.walk.main.ui.home.model.DailyTask
import com.cc.bb.base.b.adapter.SuspenseAdapter
import com.cc.bb.base.b.entity.TaskType
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import o00O0O0O.oOooooo0.oOooooo0.oOoooO0.oOoooO0
import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.oO0oooO0_2
import o0oOoo00.oO0o0o0.oOoOo
import o0oOoo00.oO0o0o0.oOooOO0o
import o0oOoo00.oO0o0o0.ooOoO0o0
import oo0O0oo.ooOO0oO.oOooooo0.ooOO0oO
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class WalkViewModel : BaseViewModel() {

    private val startEvent = oOoOo<Boolean>()
    private val titleData = oOooOO0o<String>()
    private val loadingFlag = oOooOO0o<Boolean>()
    /**
     * Set by the first countdown call and cleared on its last tick, so a call made while a
     * countdown runs starts no second timer.
     */
    private val countdownRunning = AtomicBoolean(false)
    /**
     * Holds the seconds left as of the latest tick.
     */
    private var remainingSeconds: Long = 0L
    private var timeoutSeconds: Int = 0
    /**
     * The router lookup runs only on the first read, so init and later getStepProvider calls share
     * one result. A null result gives null.
     */
    private val stepLazy = lazy {
        RouterHelper.instance.navigate("/common/step/provider") as StepProvider?
    }

    /**
     * Card order here is the order of the list the screen reads.
     */
    val tasks = arrayListOf(
        DailyTask("刮卡中大奖", "iPhone 13", "中奖率90%", "刮手机", Drawables.icScratchCard, TaskType.GGL),
        DailyTask("答题赚大钱", "NEW", "答得越多赚得越多", "去赚钱", Drawables.icAnswer, TaskType.PHRASE),
        DailyTask("天天抢红包", "热门", "现金处处拿，每天领3元", "抢红包", Drawables.icRedPacket, TaskType.REDPACKET),
        DailyTask("看视频天天赚", "热门", "看得越多赚得越多", "看一看", Drawables.icVideo, TaskType.VIDEO)
    )

    init {
        oOooOO0o<String>()
        if (timeoutSeconds == 0) {
            timeoutSeconds = 60
        }
        // Without a step provider, no listener is attached and init logs nothing.
        getStepProvider()?.stepsLiveData?.let {
            vmLogger().info("start listener")
            startEvent.oooO0OOo(it, StartListener)
        }
    }

    private object StartListener : ooOoO0o0<Int> {
        override fun onChanged(integer: Int?) {
            vmLogger().info("start listener [$integer]")
        }
    }

    /**
     * olData is not read. The adapter is only used to skip bubbles it already holds.
     */
    fun initSuspenseData(olData: AppConfig2, adapter: SuspenseAdapter?): LiveData<ArrayList<AdSlot2>> {
        return liveData {
            loadSuspenseGold(adapter)
        }
    }

    fun getTitleData(): oOooOO0o<String> = titleData

    fun getLoadingFlag(): oOooOO0o<Boolean> = loadingFlag

    fun getStepProvider(): StepProvider? = stepLazy.value

    /**
     * time is the countdown length in seconds.
     */
    fun updateTimePeriodCountDown(time: Long) {
        vmLogger().info("updateTimePeriodCountDown: $time")
        loadingFlag.O000000O(false)
        // The flag is set false before this guard, so a repeat call during a run still resets it
        // but never restarts the timer.
        if (countdownRunning.compareAndSet(false, true)) {
            // Ticks once per second and publishes the seconds left; the last tick raises the flag again
            val timer = oO0oooO0_2.ooOo0o0o(0L, 1L, TimeUnit.SECONDS)
                .oOoooOO0(time)
                .o0OoOoO(o00O0O0O.oOooooo0.oOooooo0.oO0oooO0.oOooooo0.ooOO0oO())
                .oOO00OOo(o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO.ooOO0oO())
            addTrackedJob(timer.oOoooO0 {
                // With time = 3, ticks 0, 1 and 2 give 2, 1 and 0 seconds left.
                remainingSeconds = (time - 1 - it)
                titleData.O000000O(TimeUtils.formatDuration(remainingSeconds))
                // Only the tick that leaves zero seconds ends the run, which lets a later call
                // start a new countdown.
                if (it == time - 1) {
                    countdownRunning.set(false)
                    loadingFlag.O000000O(true)
                }
            })
        }
    }

    // One gold bubble per tag the adapter does not hold yet; a bubble is active while quota remains
    private fun loadSuspenseGold(adapter: SuspenseAdapter?): ArrayList<AdSlot2> {
        val list = ArrayList<AdSlot2>()
        // A missing balance or limit counts as 0, so remain can be zero or negative and then every
        // bubble is inactive.
        val current = AppConfig.getBalanceFor(GoldType.BUBBLE) ?: 0
        val limit = AppConfig.getBalanceLimit(GoldType.BUBBLE)?.total ?: 0
        // Example: limit 5 and balance 3 give remain 2, so bubbles 1 and 2 are active and bubble 3
        // is not.
        val remain = limit - current

        // A null adapter means no bubble is held yet, so all three are built.
        if (adapter == null || !adapter.containsTag("suspense:gold:1")) {
            val clickable = remain > 0
            val resId = if (clickable) {
                Drawables.icGoldActive
            } else {
                Drawables.icGoldInactive
            }
            list.add(AdSlot2(
                resId,
                null,
                "¥",
                ooOO0oO(AppEnv.context(), 30),
                ooOO0oO(AppEnv.context(), 25),
                "suspense:gold:1",
                clickable
            ) { })
        }
        if (adapter == null || !adapter.containsTag("suspense:gold:2")) {
            // The second bubble needs at least two left.
            val clickable = remain > 1
            val resId = if (clickable) {
                Drawables.icGoldActive
            } else {
                Drawables.icGoldInactive
            }
            list.add(AdSlot2(
                resId,
                null,
                "¥",
                ooOO0oO(AppEnv.context(), 275),
                ooOO0oO(AppEnv.context(), 4),
                "suspense:gold:2",
                clickable
            ) { })
        }
        if (adapter == null || !adapter.containsTag("suspense:gold:3")) {
            // The third bubble needs at least three left.
            val clickable = remain > 2
            val resId = if (clickable) {
                Drawables.icGoldActive
            } else {
                Drawables.icGoldInactive
            }
            list.add(AdSlot2(
                resId,
                null,
                "¥",
                ooOO0oO(AppEnv.context(), 301),
                ooOO0oO(AppEnv.context(), 76),
                "suspense:gold:3",
                clickable
            ) { })
        }
        // Empty when the adapter already holds all three tags.
        return list
    }

    companion object {
        /**
         * The logger is looked up by this scope name on each call.
         */
        private fun vmLogger() = VLog.scoped("walk:vm")
    }
}
