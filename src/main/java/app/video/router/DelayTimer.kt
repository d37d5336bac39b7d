/*
 * Times intervals on the elapsedRealtime clock, which keeps counting through deep sleep. start
 * stamps startTime, elapsed measures from it, and checkTimeout restarts the timer once a limit
 * passes, so repeated calls act as a throttle.
 */
package app.video.router

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

/**
 * 延迟的timer，用于感应一段时间内的事件需要延时一段时间执行等
 *
 */
class DelayTimer {
    
    private var startTime = 0L
    private var pauseTime = 0L
    
    /**
     * 以当前系统启动时间（{@link SystemClock#elapsedRealtime}）为准
     *
     * @return 开始计时的系统启动时间
     * @see SystemClock#elapsedRealtime()
     */
    fun start(): Long {
        startTime = SystemClock.elapsedRealtime()
        pauseTime = 0L
        return startTime
    }
    
    /**
     * 获取已计时的毫秒
     *
     * @return 不使用计时返回 -1
     */
    fun elapsed(): Long {
        if (startTime == 0L) {
            return -1L
        }
        var endTime = pauseTime
        if (endTime <= 0L) {
            endTime = SystemClock.elapsedRealtime()
        }
        return abs(startTime - endTime)
    }
    
    /**
     * 未开始计时或已计时超过 timeoutMs 时重新开始计时，并返回之前已计时的毫秒（未计时为 0），否则返回 -1
     */
    fun checkTimeout(timeoutMs: Long): Long {
        val elapsedTime = elapsed()
        // With timeout 1000: 1500 elapsed restarts and returns 1500; 800 returns -1 and keeps
        // counting; never started returns 0.
        if (elapsedTime == -1L || elapsedTime > timeoutMs) {
            start()
            return max(elapsedTime, 0L)
        }
        return -1L
    }
    
    class Options
}
