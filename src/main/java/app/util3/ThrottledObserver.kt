/*
 * Passes each signal of a stream to emit, ignoring any that arrives within WINDOW_MS of the last
 * one passed on. The only state is the time of the last emit, which one observer keeps across all
 * its signals.
 */
package app.util3

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Observer of a signal stream that hands each signal to [emit], dropping repeats that come within [WINDOW_MS]. */
abstract class ThrottledObserver<T : Any> : Observer<T> {
    /**
     * 0 means nothing has been emitted yet, so the first signal always passes.
     */
    private var lastEmit = 0L

    abstract fun emit(msg: T)

    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: T) {
        val now = System.currentTimeMillis()
        // The window counts from the last emitted signal, not the last received one. Signals at
        // 10000, 10500 and 11000 ms: the second is dropped and the third passes.
        if (lastEmit != 0L && now - lastEmit < WINDOW_MS) return
        lastEmit = now
        emit(t)
    }

    /**
     * Errors and completion call nothing; only onNext calls emit.
     */
    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit

    companion object {
        const val WINDOW_MS = 1000L
    }
}
