/*
 * Ends Rx streams when a lifecycle owner is destroyed, by combining takeUntil with a stream that
 * emits once on destruction. Observers are added and removed only on the main thread, whichever
 * thread subscribes.
 */
package app.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Binds Rx streams to a lifecycle owner: a bound stream ends when the owner is destroyed, so a
 * timer started by a page stops with the page.
 */
class AdSlot2(private val lifecycleOwner: LifecycleOwner) {

    /**
     * Applied with compose on an Observable; each call makes a new transformer for the same owner.
     */
    fun <T> bindUntilDestroy(): UntilDestroyTransformer<T> = UntilDestroyTransformer(lifecycleOwner)

    /** Passes items on until the owner reaches ON_DESTROY, then completes the stream. */
    class UntilDestroyTransformer<T>(private val owner: LifecycleOwner) : ObservableTransformer<T, T> {
        // As soon as destroyed emits, takeUntil completes the result and disposes the upstream.
        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.takeUntil(destroyed(owner))
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** Emits once when the owner is destroyed (at once if it already is). */
        fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && !emitter.isDisposed) {
                    emitter.onNext(Unit)
                    emitter.onComplete()
                }
            }
            // A lifecycle takes observers on the main thread only.
            val attach = Runnable {
                // An owner that is already destroyed sends no further event, so the signal is sent
                // here directly.
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } else if (!emitter.isDisposed) {
                    owner.lifecycle.addObserver(observer)
                }
            }
            // Registered before attach runs, so a dispose that comes first still removes the
            // observer. The removal is posted because dispose may come from any thread.
            emitter.setCancellable { mainHandler.post { owner.lifecycle.removeObserver(observer) } }
            // On the main thread attach runs now; elsewhere it is posted, and if the stream is
            // disposed in the meantime attach adds nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) attach.run() else mainHandler.post(attach)
        }
    }
}
