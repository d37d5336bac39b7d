/*
 * Wraps Lottie's asset loading in an RxJava observable that emits one composition and completes,
 * or emits an error.
 */
package app.sdk.base.lottie.rx

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import app.fragment.router.AppContext

/** An animation to load from the app's assets: [assetName], cached under [cacheKey]. */
class LottieLoadRequest(val assetName: String, val cacheKey: String)

/** Emits the composition of [request]'s asset once it is loaded, or its load error. */
class LottieLoadObservable(private val request: LottieLoadRequest) : Observable<LottieComposition>() {
    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        // The disposable only records disposal and the loading keeps running. The listeners check
        // the disposable, so a disposed observer gets no further events.
        val disposable = io.reactivex.rxjava3.disposables.Disposable.empty()
        observer.onSubscribe(disposable)
        // Per Lottie's cache, a load shares its result with other loads that use the same
        // cacheKey.
        LottieCompositionFactory.fromAsset(AppContext.application, request.assetName, request.cacheKey)
            .addListener { if (!disposable.isDisposed) { observer.onNext(it); observer.onComplete() } }
            .addFailureListener { if (!disposable.isDisposed) observer.onError(it) }
    }
}
