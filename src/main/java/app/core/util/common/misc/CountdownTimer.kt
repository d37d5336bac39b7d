/*
 * Builds lifecycle-bound tick streams that count up from 0, one tick per time unit, each passed
 * through the transformer from the lazily made Worker; scheduleDelayed subscribes to such a stream
 * and runs a task on its last tick.
 */
package app.core.util.common.misc

import app.framework.base.support.rx.lifecycle.Worker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.lifecycle.LifecycleOwner as oo0oooO_2

class CountdownTimer(private val scheduler: oo0oooO_2) {

    object Holder {
    }

    val worker by lazy { Worker(scheduler) }

    /**
     * Emits 0 to count-1, the first at once; count 3 in SECONDS gives 0, 1, 2 over about two
     * seconds.
     */
    fun countdown(unit: TimeUnit, count: Long): Observable<Long> {
        return Observable.interval(0L, 1L, unit)
            .take(count)
            .compose(asObservable<Long>())
    }

    fun scheduleDelayed(unit: TimeUnit, delay: Long, runnable: Runnable): Disposable {
        val observable = Observable.interval(0L, 1L, unit)
            .take(delay)
            .compose(asObservable<Long>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Runs the task once the last tick arrives
        return observable.subscribeBy(onNext = { tick ->
            if (tick == delay - 1) {
                runnable.run()
            }
        })
    }

    fun <T> asObservable() = worker.toObservable<T>()
}
