/*
 * Ties Rx requests to a lifecycle: the constructor registers a destroy observer that completes a
 * subject, and the transformer moves work to the IO scheduler and cuts it off when that subject
 * completes.
 */
package core.support.kit.base.util.rx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject

/** Runs a request off the main thread and drops it when [owner] is destroyed. */
class ApiClient(owner: LifecycleOwner) {
    private val destroyed = CompletableSubject.create()

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyed.onComplete()
            }
        })
    }

    /**
     * No observeOn is applied, so results arrive off the main thread; after destroy, takeUntil
     * ends pending and later requests with CancellationException instead of success.
     */
    fun <T : Any> transformer(): SingleTransformer<T, T> =
        SingleTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).takeUntil(destroyed) }
}
