/*
 * Wraps RxJava interval timers so that they stop when the lifecycle owner is destroyed, using the
 * transformer from a lazily created AdSlot2.
 */
package app.collision

import java.util.concurrent.TimeUnit

import androidx.lifecycle.LifecycleOwner

import app.lifecycle.AdSlot2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class RxTimer(private val lifecycleOwner: LifecycleOwner) {
    /**
     * Created on first use, so an RxTimer that never binds a stream builds no AdSlot2.
     */
    private val lazyScheduler : AdSlot2 by lazy { AdSlot2(lifecycleOwner) }
    fun getScheduler(): AdSlot2 {
        return lazyScheduler
    }
    /**
     * 每隔一个时间单位发射一次，共发射time次，页面销毁时停止
     */
    fun tickUntilDestroyed(unit: TimeUnit, time: Long): Observable<Long> {
        // Emits 0 through time-1, the first value at once and then one per unit; for time 3 that
        // is 0, 1 and 2 at 0, 1 and 2 units.
        return Observable.interval(0L, 1L, unit).take(time).compose(bindUntilDestroy2())
    }

    /**
     * time-1个时间单位后在主线程执行runnable，页面销毁后不再执行
     */
    fun runDelayed(unit: TimeUnit, time: Long, runnable: Runnable): Disposable {
        val longCall = Observable.interval(0L, 1L, unit).take(time)
            .compose(bindUntilDestroy2())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Only the last value triggers the runnable, so time 1 runs it right away and time 0 emits
        // nothing and never runs it.
        return longCall.subscribeBy { aLong: Long? ->
            if (aLong != null && aLong == time - 1) {
                runnable.run()
            }
        }
    }

    /**
     * 绑定到页面销毁
     */
    fun <T> bindUntilDestroy2(): AdSlot2.UntilDestroyTransformer<T> {
        return getScheduler().bindUntilDestroy()
    }
}
