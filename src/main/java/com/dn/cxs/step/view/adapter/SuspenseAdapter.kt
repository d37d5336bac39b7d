/*
 * Builds floating suspense item views from a list of task entries, saves the remaining countdown
 * of gold items when the lifecycle owner is destroyed, and restores that countdown when the views
 * are built again. addSuspenseViews first reads the saved payload through queryDelays, then
 * creates one SuspenseItemView per entry, records it in items and adds it to the root. Gold
 * entries whose saved delay has not yet elapsed resume counting through updateCountDown. Each tick
 * writes the remaining seconds into delayTimes under the view's tag, and OnDestroy serializes the
 * non-zero entries with the current time into KvLite.
 */
package com.dn.cxs.step.view.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.base.framework.core.common.provider.AppContextProvider as GsonHolder
import app.common.lib.core.log.vlog.VLog
import app.base.common.lib.storage.kv.lite.KvLite
import app.main.module.common.tasks.SuspenseItem as DelayData
import app.base.module.suspense.data.DelayPayload
import app.base.module.suspense.data.DelayPayload.DelayItem
import app.collision.RxTimer
import app.base.module.widget.suspense.item.SuspenseItemView
import app.launch.AppManager
import app.launch.ReportDispatcher
import app.core.util.common.helper.ToastUtils
import app.core.util.common.helper.formatDuration

/**
 * Observes its owner's lifecycle so that OnDestroy runs when the owner is destroyed.
 */
class SuspenseAdapter(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    companion object {
        private val logger
            get() = VLog.scoped("walk:suspense:adapter")
    }

    /**
     * Tick source for updateCountDown, built on the same lifecycle owner.
     */
    private val timer = RxTimer(lifecycleOwner)

    init {
        registerLifecycle()
    }

    private var listener: ItemClickListener? = null

    private val gson: Gson by lazy { GsonHolder.instance().gson() }

    /**
     * Created views paired with their source entries, in the order they were added;
     * refreshGoldItem indexes into this list.
     */
    private val items = mutableListOf<SuspenseItem>()

    /**
     * Remaining countdown seconds keyed by view tag; each tick writes to it, and both the click
     * toast and OnDestroy read from it.
     */
    private val delayTimes = hashMapOf<String, Long>()

    /**
     * Countdown length used when refreshGoldItem restarts a gold item.
     */
    private var countDownSeconds = 60L

    fun registerLifecycle() {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Saves only entries whose remaining delay is non-null and non-zero, stamped with the current
     * time so the next load can subtract the elapsed seconds. When no entry qualifies nothing is
     * written, so any earlier stored value stays in place.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {
        val items = arrayListOf<DelayItem>()
        delayTimes.keys.forEach {
            val delay = delayTimes[it]
            logger.info("save tag [$it] delay [$delay]")
            if (delay != null && delay != 0L) {
                items.add(DelayItem(it, delay))
            }
        }
        if (items.isNotEmpty()) {
            val payload = DelayPayload(items, System.currentTimeMillis())
            // If serialization throws, the error is logged and the write still goes ahead with the
            // fallback value.
            val json = try {
                gson.toJson(payload)
            } catch (e: Exception) {
                logger.error("update delay time fail [${e.message}]")
                ""
            }
            logger.info("save json $json")
            // The write is asynchronous; only its success is logged.
            KvLite.async.putKv("adapter:suspense:db", json).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = {
                    logger.info("updateCountDown: save delay time suc")
                })
        }
    }

    /**
     * Out-of-range positions are ignored. For a gold tag the content is reset and a fresh
     * countdown of countDownSeconds starts.
     */
    fun refreshGoldItem(pos: Int) {
        if (pos < items.size && pos >= 0) {
            val view = items[pos].view
            if (items[pos].data.tag().contains("suspense:gold")) {
                view.setContent("¥")
                updateCountDown(countDownSeconds, view)
            }
        }
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    private fun trackTagClick(tag: String) {
        when (tag) {
            "suspense:module:lottery" -> {
                ReportDispatcher.report("Z_home_activity_click", mapOf("activity" to "lottery"))
            }
            "suspense:module:ggl" -> {
                ReportDispatcher.report("Z_home_activity_click", mapOf("activity" to "ggl"))
            }
            "suspense:module:phrase" -> {
                ReportDispatcher.report("Z_home_activity_click", mapOf("activity" to "phrase"))
            }
            "suspense:gold:1" -> {
                ReportDispatcher.report("Z_home_floatcoin_click", mapOf("gold" to "1"))
            }
            "suspense:gold:2" -> {
                ReportDispatcher.report("Z_home_floatcoin_click", mapOf("gold" to "2"))
            }
            "suspense:gold:3" -> {
                ReportDispatcher.report("Z_home_floatcoin_click", mapOf("gold" to "3"))
            }
        }
    }

    /**
     * Delivers the stored payload on the main thread, or null when the read fails or the stored
     * text cannot be parsed.
     */
    fun queryDelays(onResult: (DelayPayload?) -> Unit) {
        KvLite.async.getKv("adapter:suspense:db")
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onSuccess = {
                logger.info("queryDelay: $it")
                val payload = try {
                    gson.fromJson(it, DelayPayload::class.java)
                } catch (e: Exception) {
                    null
                }
                onResult.invoke(payload)
            }, onError = {
                logger.error("query delay fail [${it.message}]")
                onResult.invoke(null)
            })
    }

    /**
     * Does nothing when AppManager.isAgreed() returns true. Views are created inside the query
     * callback, so they appear only after the stored delays have been read.
     */
    fun addSuspenseViews(root: ViewGroup, list: ArrayList<DelayData>) {
        if (AppManager.isAgreed()) {
            return
        }
        queryDelays { payload ->
            list.forEachIndexed { index, item ->
                val delayItem = payload?.items?.firstOrNull {
                    it.tag == item.tag()
                }
                val suspenseItemView = SuspenseItemView(root.context)
                val lp = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                with(suspenseItemView) {
                    setContent(item.content())
                    setBackground(item.background())
                    if (item.foreground() != null) {
                        setForeground(item.foreground()!!)
                        showForeground()
                    }
                    lp.marginStart = item.marginStart()
                    lp.topMargin = item.topMargin()
                    layoutParams = lp
                    setAvailable(item.available())
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            trackTagClick(item.tag())
                            listener?.onItemClick(index, suspenseItemView)
                            // The action runs only when the view is available and not counting
                            // down. During a countdown a centred toast shows the remaining time
                            // taken from delayTimes; otherwise a daily-limit toast is shown.
                            if (!countDownState && isAvailableNow()) {
                                item.action().run()
                            } else if (countDownState && isAvailableNow()) {
                                Toast.makeText(
                                    v.context,
                                    "还需${delayTimes[v.tag as String]?.let { formatDuration(it) }}秒可领取",
                                    Toast.LENGTH_SHORT
                                ).apply {
                                    setGravity(Gravity.CENTER, 0, 0)
                                }.show()
                            } else {
                                ToastUtils.showShortToast("今日次数用完,明天再来!")
                            }
                        }

                    })
                    // The tag must be set before updateCountDown runs, because both its ticks and
                    // the click toast cast view.tag to String to use it as the delayTimes key.
                    tag = item.tag()
                }
                // The index passed to the listener is the position in list, which lines up with
                // items only if items was empty before this call.
                items.add(SuspenseItem(suspenseItemView, item))
                root.addView(suspenseItemView)
                suspenseItemView.setAnimEnabled(true)
                // just gold item need count down
                if (delayItem != null && item.tag().contains("suspense:gold")) {
                    // Elapsed whole seconds since the payload was saved, truncated by integer
                    // division. For example, 50 s saved and a reload 20.9 s later gives timeout
                    // 20, so the countdown resumes from 30. payload is non-null here because
                    // delayItem came from it.
                    val timeout = (System.currentTimeMillis() - payload!!.time) / 1000
                    logger.info("addSuspenseViews: timeout [$timeout]")
                    if (timeout < delayItem.delay) {
                        updateCountDown(delayItem.delay - timeout, suspenseItemView)
                    }
                }
            }
        }
    }

    /**
     * For each emitted tick value it, the remaining time is delay - it - 1, so with delay 30 the
     * first emission of 0 stores and shows 29.
     */
    private fun updateCountDown(delay: Long, view: SuspenseItemView) {
        logger.info("updateCountDown: delay [$delay]")
        timer.tickUntilDestroyed(TimeUnit.SECONDS, delay).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                delayTimes[view.tag as String] = delay - it - 1
                view.setCountDownTimer(delay - it - 1)
            })
    }

    /**
     * Matches on the entry's tag, not the view's tag, and returns true if any added item carries
     * it.
     */
    fun hasItemWithTag(tag: String): Boolean {
        return items.firstOrNull() { it.data.tag() == tag } != null
    }

    /**
     * Links a created view to the entry it was built from.
     */
    data class SuspenseItem(val view: SuspenseItemView, val data: DelayData)

    interface ItemClickListener {
        fun onItemClick(position: Int, view: SuspenseItemView)
    }

}
