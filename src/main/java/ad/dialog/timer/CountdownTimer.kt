/*
 * Builds a stream by calling oO0oooO0_2.ooOo0o0o(0L, 1L, unit), then oOoooOO0(amount), then
 * o0oOoo00 with a transformer from a CountdownWorker. That CountdownWorker is built from the given
 * scheduler.
 */
package ad.dialog.timer

import java.util.concurrent.TimeUnit
import o00O0O0O.oOooooo0.oOooooo0.ooOO0oO.oO0oooO0_2
import o0oOoo00.oO0o0o0.oo0oooO_2
import app.lib.common.core.util.rx.CountdownWorker

/**
 * 按时间单位计时的倒计时工具
 */
class CountdownTimer(private val scheduler: oo0oooO_2) {
    /**
     * The worker is only created on the first getWorker call, and that one instance is reused for
     * every stream this timer makes.
     */
    private val lazyWorker = lazy { CountdownWorker(scheduler) }

    /**
     * 开始倒计时：从0开始每个时间单位发射一次，共发射amount次
     *
     * @param unit 时间单位
     * @param amount 发射次数
     * @return 返回经过转换后的计时流
     */
    fun startCountdown(unit: TimeUnit, amount: Long): oO0oooO0_2<Long> {
        return oO0oooO0_2
            .ooOo0o0o(0L, 1L, unit)
            .oOoooOO0(amount)
            .o0oOoo00(createWorkerObservable())
    }

    /**
     * 获取由worker提供的流转换器
     *
     * @return 流转换器
     */
    fun <T> createWorkerObservable(): CountdownWorker.Observable<T> {
        // Each call asks the shared worker for a new transformer.
        return getWorker()
            .createObservable()
    }

    /**
     * 获取worker实例（懒加载）
     *
     * @return CountdownWorker实例
     */
    fun getWorker(): CountdownWorker {
        return lazyWorker.value
    }
}
