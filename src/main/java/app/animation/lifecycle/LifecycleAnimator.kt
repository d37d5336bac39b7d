/*
 * Base class for animators tied to an owner's Lifecycle. Construction registers an observer that
 * maps onResume to resume, onPause to pause, and onDestroy to cancel followed by unregistering. It
 * then passes the lazily created holder to the caller's block, so events can be observed before
 * start. Subclasses implement start and the control methods and write AnimationEvent values to
 * holder.
 */
package app.animation.lifecycle

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver as OwnerLifecycleObserver
import androidx.lifecycle.LifecycleOwner as AccountService
import viewType.state.ObservableValue

abstract class LifecycleAnimator(
    owner: AccountService, block: (ObservableValue<AnimationEvent>) -> kotlin.Unit
) {
    /**
     * The observer uses the lifecycle captured from the constructor parameter, so reassigning this
     * property does not move the observer.
     */
    var owner: AccountService? = owner

    /**
     *  [AnimationEvent] holder
     */
    val holder: ObservableValue<AnimationEvent> by lazy(
        HolderFactory
    )

    /**
     * Creates the event holder on first access
     */
    private object HolderFactory : () -> ObservableValue<AnimationEvent> {
        // Runs once, on the first access to holder, which happens in init when holder is passed to
        // block.
        override fun invoke(): ObservableValue<AnimationEvent> = ObservableValue<AnimationEvent>()
    }

    private val lifecycle: Lifecycle? = owner?.lifecycle

    /**
     *  [OwnerLifecycleObserver] that pauses, resumes and cancels the animation with its owner
     */
    private val observer = object : OwnerLifecycleObserver {
        // onCreate, onStart and onStop only forward to the interface defaults; only resume, pause
        // and destroy drive the animation.
        override fun onCreate(owner: AccountService) {
            super.onCreate(owner)
        }

        override fun onStart(owner: AccountService) {
            super.onStart(owner)
        }

        override fun onResume(owner: AccountService) {
            resume()
        }

        override fun onPause(owner: AccountService) {
            pause()
        }

        override fun onStop(owner: AccountService) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: AccountService) {
            // The animation is cancelled first, then the observer unregisters itself so no further
            // events reach it.
            cancel()
            lifecycle?.removeObserver(this)
        }
    }

    /**
     * Registers the observer and hands the holder to the caller
     */
    init {
        // If the owner is already resumed, registering replays onResume at once, before block runs
        // and before subclass fields are initialised.
        lifecycle?.addObserver(observer)
        // Hands the holder to the caller during construction, so observers are in place before any
        // start call.
        block(holder)
    }

    /**
     * Abstract methods to implement
     */
    abstract fun start(view: View, duration: Long, vararg values: Float)
    abstract fun resume()
    abstract fun pause()
    abstract fun cancel()
    abstract fun configure(
        delay: Long, startDelay: Long, interpolator: TimeInterpolator, vararg values: Float
    )

    /**
     * Start delay hook; does nothing
     */
    fun setStartDelay(delay: Long) {}
}
