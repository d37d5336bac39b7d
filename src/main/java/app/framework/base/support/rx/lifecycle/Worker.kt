package app.framework.base.support.rx.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AdSlot2
import io.reactivex.rxjava3.core.ObservableTransformer

/** Ties Rx streams to a lifecycle owner: a stream composed with [toObservable] ends when the owner is destroyed. */
class Worker(private val owner: LifecycleOwner) {
    fun <T> toObservable(): ObservableTransformer<T, T> = AdSlot2(owner).bindUntilDestroy()
}
