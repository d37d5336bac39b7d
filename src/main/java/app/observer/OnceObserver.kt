package app.observer

import java.util.concurrent.atomic.AtomicBoolean

import androidx.lifecycle.Observer

/**
 * Wraps [observer] and ignores the first change it receives; every later change is passed on to [observer].
 */
class OnceObserver<T>(val observer: Observer<T>):Observer<T>{
    val pending=AtomicBoolean(true)

    override fun onChanged(t: T) {
        // Only the first call sees true, even across threads, so exactly one change is dropped.
        if(pending.getAndSet(false).not()){
            observer.onChanged(t)
        }
    }

}
