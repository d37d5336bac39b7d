/*
 * Keeps one shared controller that, once initialize is called with a context, watches the host
 * lifecycle and touch input and repeatedly waits 15 seconds before deciding whether to load an ad.
 * scheduleAutoPlay arms a delayed task on the CountdownTimer. When that task fires and the
 * controller is not paused, an idle time above 15 seconds loads an ad; otherwise the task re-arms
 * itself. Closing an ad or an ad error re-arms the cycle, and every touch-down goes through
 * resumeAutoPlay, which resets the idle baseline and restarts the cycle. Pause and stop cancel the
 * pending task and set the paused flag that resume checks.
 */
package com.mc.cpyr.lib_common.ad

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import app.ad.dialog.AdEventLogger
import app.ad.dialog.AdManager
import app.core.util.common.helper.FragmentUtils
import app.core.util.common.misc.CountdownTimer
import app.launch.ReportDispatcher
import app.logging.LogManager
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * 自动广告播放控制器，负责处理广告自动播放逻辑和用户交互
 */
class AutoPlayAdController private constructor() : LifecycleObserver {

    companion object {
        /**
         * Synchronized lazy creation means concurrent first calls to getController all receive the
         * same instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AutoPlayAdController() }
        fun getController(): AutoPlayAdController = instanceLazy.value
        /**
         * A fresh logger is obtained on every call rather than cached.
         */
        private fun buildRequest() =
            LogManager.obtainLogger(
                ByteStringDecoder.decode(byteArrayOf(), 1)
            )
    }

    /**
     * Null until initialize runs; while it is null, scheduleAutoPlay schedules nothing and leaves
     * pendingTask null.
     */
    private var scheduler: CountdownTimer? = null
    /**
     * Holds only the most recent scheduled task, so pause, stop and destroy can cancel the whole
     * cycle through this one field.
     */
    private var pendingTask: Disposable? = null

    /**
     * Volatile because it is written from touch handling and read inside the delayed callback.
     */
    @Volatile
    private var lastTouchTime = 0L

    @Volatile
    private var paused = false

    private var gestureDetector: GestureDetector? = null
    private val gestureListener = GestureListener()

    /**
     * Cancels the pending task but leaves paused unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {
        pendingTask?.dispose()
        pendingTask = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun OnPause() {
        buildRequest().info(ByteStringDecoder.decode(byteArrayOf(), 129))
        paused = true
        pendingTask?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun OnResume() {
        buildRequest().info(ByteTextDecoder.decode(byteArrayOf(), 156))
        // Only a prior pause or stop triggers a restart, so a resume without one neither resets
        // the timer nor starts a second cycle.
        if (paused) {
            resumeAutoPlay()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun OnStop() {
        buildRequest().info(ByteStringDecoder.decode(byteArrayOf(), 153))
        paused = true
        pendingTask?.dispose()
    }

    fun scheduleAutoPlay() {
        buildRequest().info(ByteStringDecoder.decode(byteArrayOf(), 21))
        // Example: after resumeAutoPlay sets lastTouchTime to now minus 1000, the task fires 15000
        // ms later, so the idle time is about 16000, which exceeds 15000 and loads an ad.
        pendingTask = scheduler?.scheduleDelayed(TimeUnit.MILLISECONDS, 1000 * 15L) {
            if (!paused) { // 只要不是暂停状态就执行检查
                val idleTime = System.currentTimeMillis() - lastTouchTime

                // 核心逻辑：用户闲置超过15秒
                if (idleTime > 1000 * 15) {
                    buildRequest().info(ByteStringDecoder.decode(byteArrayOf(), 217) + idleTime)
                    AdManager.loadAd(ByteStringDecoder.decode(byteArrayOf(), 137), object : AdEventLogger() {
                        // On close or error, the finished task is disposed before the next
                        // 15-second wait is scheduled, so only one task is ever held.
                        override fun onClose() {
                            super.onClose()
                            pendingTask?.dispose()
                            scheduleAutoPlay()
                        }

                        override fun onError(message: String) {
                            super.onError(message)
                            pendingTask?.dispose()
                            scheduleAutoPlay()
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            ReportDispatcher.track(ByteTextDecoder.decode(byteArrayOf(), 149))
                        }
                    })
                } else {
                    // With an idle time at or below 15 seconds, the cycle re-arms for another wait
                    // without loading an ad.
                    pendingTask?.dispose()
                    scheduleAutoPlay()
                }
            } else {
                // While paused, the callback only logs and does not re-arm; the cycle restarts
                // through OnResume or a touch.
                buildRequest().info(ByteTextDecoder.decode(byteArrayOf(), 58))
            }
        }
    }

    /**
     * 恢复自动播放
     */
    fun resumeAutoPlay() {
        // 重置最后接触时间
        lastTouchTime = System.currentTimeMillis() - 1000
        paused = false
        pendingTask?.dispose()
        scheduleAutoPlay()
    }

    fun initialize(context: Context) {
        val reference = WeakReference(context)

        // 注册生命周期观察者
        reference.get()?.let { nonNullContext ->
            FragmentUtils.getHost(nonNullContext)?.lifecycle?.addObserver(this)
        }
        // 初始化循环调度器
        val initialContext = reference.get()!!
        // The timer is built from the same host whose lifecycle this controller observes.
        scheduler = CountdownTimer(FragmentUtils.getHost(initialContext))

        // 初始化手势检测器
        gestureDetector = GestureDetector(initialContext, gestureListener)
    }

    /**
     * Touch events must be forwarded here for user activity to reset the idle timer; the
     * detector's return value is discarded.
     */
    fun handleTouch(event: android.view.MotionEvent) {
        // 关键：任何触摸都传入
        gestureDetector?.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.OnGestureListener {
        /**
         * Every touch-down restarts the 15-second countdown from the current time, whatever
         * gesture follows.
         */
        override fun onDown(e: MotionEvent): Boolean {
            // 每次按下都视为用户操作，重新开始计时
            resumeAutoPlay()
            return false
        }

        /**
         * The remaining callbacks ignore their gestures; only onDown counts as activity.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {}

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {}

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }
    }

}
