/*
 * Builds floating reward bubbles from a list of slots, tracks per-tag countdowns and persists them
 * so they resume after the screen is recreated. addSuspenseViews loads the saved state through
 * queryDelays, creates one view per slot, and restarts any gold countdown that has not yet
 * expired. updateCountDown feeds delayByTag each tick, and OnDestroy writes those remaining
 * seconds, with a timestamp, back to KvLite under the same key that queryDelays reads. The adapter
 * registers itself as a lifecycle observer at construction, so OnDestroy runs with the owner's
 * destroy event.
 */
package com.cc.bb.base.b.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.base.framework.core.common.provider.AppContextProvider as GsonProvider
import app.common.lib.core.log.vlog.VLog
import app.base.common.lib.storage.kv.lite.KvLite
import app.core.util.common.helper.formatDuration
import app.core.util.common.helper.ToastUtils
import app.collision.RxTimer as CountdownTimer
import app.launch.AppManager
import app.launch.ReportDispatcher
import app.R
import app.sleep.ui.home.suspense.model.AdSlot2
import app.base.module.suspense.data.DelayPayload as DelayConfig
import app.base.module.suspense.data.DelayPayload.DelayItem
import app.base.module.widget.suspense.item.SuspenseItemView as SuspenseView
import com.google.gson.Gson
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SuspenseAdapter(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    /**
     * Bubble countdown length in seconds; 0 means not yet computed, so getBubbleDelay reloads it.
     */
    var cachedBubbleDelay: Long = 0

    private var listener: OnSuspenseClickListener? = null

    private val gson: Gson by lazy {
        GsonProvider.instance().gson()
    }
    private val items: MutableList<SuspenseItem> = mutableListOf()
    private val timer = CountdownTimer(lifecycleOwner)
    private val delayByTag = HashMap<String, Long>()

    init {
        registerLifecycle()
    }

    /**
     * Converts the configured interval from milliseconds to seconds, e.g. 60000 gives 60, falling
     * back to 120 when no limit is configured; a computed 0 is not cached and is recomputed on the
     * next call.
     */
    private fun getBubbleDelay(): Long {
        if (cachedBubbleDelay == 0L) {
            val limit = AppConfig.getBalanceLimit(GoldType.BUBBLE)
            cachedBubbleDelay = limit?.getIntervalTime()?.div(1000) ?: 120
        }
        return cachedBubbleDelay
    }

    /**
     * Marks the view unavailable when fewer than 3 bubble rewards remain, e.g. limit 10 and
     * balance 8 leaves 2, so the view is disabled and true is returned; a missing limit counts as
     * 0, which also disables it.
     */
    private fun disableIfNoGold(view: SuspenseView): Boolean {
        val current = AppConfig.getBalanceFor(GoldType.BUBBLE) ?: 0
        val limit = AppConfig.getBalanceLimit(GoldType.BUBBLE)
        if ((limit?.getLimitCount() ?: 0) - current < 3) {
            view.setAvailable(false)
            view.setBackground(R.drawable.bg_suspense_unavailable)
            view.setContent("¥")
            return true
        }
        return false
    }

    // Persists the remaining countdown of each tag so it can be resumed later.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {
        // Only tags with a nonzero remaining delay are saved; when none qualify nothing is
        // written.
        val delayItems = mutableListOf<DelayItem>()
        delayByTag.keys.forEach { key ->
            val delay = delayByTag[key]
            logger.info("save tag [$key] delay [$delay]")
            if (delay != null && delay != 0L) {
                delayItems.add(DelayItem(key, delay))
            }
        }
        if (delayItems.isNotEmpty()) {
            val content = try {
                gson.toJson(DelayConfig(delayItems, System.currentTimeMillis()))
            } catch (e: Exception) {
                logger.error("update delay time fail [${e.message}]")
                ""
            }
            logger.info("save json $content")
            KvLite.async.putKv("adapter:suspense:db", content).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onSuccess = { logger.info("updateCountDown: save delay time suc") }
            )
        }
    }

    private fun registerLifecycle() {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Out-of-range positions are ignored, and only gold slots restart their countdown, always with
     * the full bubble delay.
     */
    fun onItemClick(position: Int) {
        if (position < items.size && position >= 0) {
            val view = items[position].view
            if (items[position].data.tag.startsWith("suspense:gold")) {
                view.setContent("¥")
                updateCountDown(getBubbleDelay(), view)
            }
        }
    }

    fun containsTag(tag: String): Boolean {
        return items.any { it.data.tag == tag }
    }

    /**
     * Returns without adding views when AppManager.isAgreed() is true.
     */
    fun addSuspenseViews(viewGroup: ViewGroup, data: ArrayList<AdSlot2>) {
        if (AppManager.isAgreed()) {
            return
        }
        // Views are built inside the callback, so they appear only after the saved delays have
        // been read or have failed to load.
        queryDelays { delayCo ->
            for (i in data.indices) {
                val slot = data[i]
                val slotDelay = delayCo?.items?.firstOrNull { it.tag == slot.tag }
                val context = viewGroup.getContext()
                val suspenseView = SuspenseView(context)
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                suspenseView.setContent(slot.content ?: "")
                suspenseView.setBackground(slot.background)
                if (slot.foreground != null) {
                    suspenseView.setForeground(slot.foreground)
                    suspenseView.showForeground()
                }
                params.marginStart = slot.marginStart
                params.topMargin = slot.marginTop
                suspenseView.layoutParams = params
                suspenseView.setAvailable(slot.available)
                suspenseView.setOnClickListener {
                    reportModuleClick(slot.tag)
                    // The listener is told of every click before the slot's own action or a toast
                    // is chosen.
                    listener?.onSuspenseClick(i, suspenseView)
                    // Available and idle runs the slot action; available but counting down shows
                    // the remaining time from delayByTag; unavailable shows the daily-limit toast.
                    if (!suspenseView.countDownState && suspenseView.isAvailableNow()) {
                        slot.onClick.run()
                    } else if (suspenseView.countDownState && suspenseView.isAvailableNow()) {
                        val delay = delayByTag[it.tag as String]
                        val toast = Toast.makeText(it.context, "还需${delay?.let { delay1 ->
                            formatDuration(delay1)
                        }}秒可领取", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    } else {
                        ToastUtils.showShortToast("今日次数用完,明天再来!")
                    }
                }
                // The view tag is the key that updateCountDown and the click handler use in
                // delayByTag.
                suspenseView.tag = slot.tag
                items.add(SuspenseItem(suspenseView, slot))
                viewGroup.addView(suspenseView)
                suspenseView.setAnimEnabled(true)
                // Resume a gold countdown that was still running when the state was saved.
                if (slotDelay != null && slot.tag.startsWith("suspense:gold")) {
                    // Seconds elapsed since the state was saved; e.g. a saved delay of 90 read
                    // back 30 seconds later restarts the countdown at 60, while 90 or more seconds
                    // leaves it idle.
                    val timeout = (System.currentTimeMillis() - delayCo!!.time) / 1000
                    logger.info("addSuspenseViews: timeout [$timeout]")
                    if (timeout < slotDelay.delay) {
                        updateCountDown(slotDelay.delay - timeout, suspenseView)
                    }
                }
            }
        }
    }

    /**
     * Read errors and JSON parse failures both reach the callback as null, and the callback runs
     * on the main thread.
     */
    private fun queryDelays(onLoaded: (delay: DelayConfig?) -> Unit) {
        KvLite.async.getKv("adapter:suspense:db")
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { throwable ->
                logger.error("query delay fail [${throwable.message}]")
                onLoaded.invoke(null)
            }, onSuccess = { delayStr ->
                logger.info("queryDelay: $delayStr")
                val delay = try {
                    gson.fromJson(delayStr, DelayConfig::class.java)
                } catch (e: Exception) {
                    null
                }
                onLoaded.invoke(delay)
            })
    }

    fun setOnSuspenseClickListener(listener: OnSuspenseClickListener) {
        this.listener = listener
    }

    /**
     * Does nothing when disableIfNoGold reports the bubble quota is nearly used up.
     */
    private fun updateCountDown(delay: Long, view: SuspenseView) {
        logger.info("updateCountDown: delay [$delay]")
        if (disableIfNoGold(view)) {
            return
        }
        // The timer is created with the lifecycle owner, and ticks are delivered on the main
        // thread so the view can be updated directly.
        val timerObservable = timer.tickUntilDestroyed(TimeUnit.SECONDS, delay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each tick stores and shows delay - it - 1; for delay 120 a tick value of 0 gives 119,
        // and that latest value is what OnDestroy saves.
        timerObservable.subscribeBy(
            onNext = {
                delayByTag[view.getTag() as String] = delay - it - 1
                view.setCountDownTimer(delay - it - 1)
            }
        )
    }

    /**
     * Tags not listed here are not reported.
     */
    private fun reportModuleClick(tag: String) {
        when (tag) {
            "suspense:gold:1" -> {
                ReportDispatcher.report("Z_home_floatcoin_click", mapOf("gold" to "1"))
            }

            "suspense:gold:2" -> {
                ReportDispatcher.report("Z_home_floatcoin_click", mapOf("gold" to "2"))
            }

            "suspense:gold:3" -> {
                ReportDispatcher.report("Z_home_floatcoin_click", mapOf("gold" to "3"))
            }

            "suspense:module:ggl" -> {
                ReportDispatcher.report("Z_home_activity_click", mapOf("activity" to "ggl"))
            }

            "suspense:module:lottery" -> {
                ReportDispatcher.report("Z_home_activity_click", mapOf("activity" to "lottery"))
            }

            "suspense:module:phrase" -> {
                ReportDispatcher.report("Z_home_activity_click", mapOf("activity" to "phrase"))
            }
        }
    }
    interface OnSuspenseClickListener {
        fun onSuspenseClick(position: Int, view: SuspenseView?)
    }
    data class SuspenseItem(val view: SuspenseView, val data: AdSlot2)

    companion object {

        /**
         * Returns VLog.scoped(...) on every access instead of storing one logger.
         */
        private val logger
            get() = VLog.scoped("walk:suspense:adapter")
    }
}
