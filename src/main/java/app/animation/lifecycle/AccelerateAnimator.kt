/*
 * Drives one float ObjectAnimator on a view and republishes its callbacks as AnimationEvent values
 * on the holder it inherits. start builds the animator with an accelerate-decelerate interpolator
 * and the caller's duration, attaches the listener and runs it. The base class's lifecycle
 * observer then calls pause, resume and cancel. Once cancel clears the animator field, any later
 * callback writes null to the holder instead of an event.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util.text.codec.strings.ByteStringDecoder
import androidx.lifecycle.LifecycleOwner as AccountService
import viewType.state.ObservableValue

class AccelerateAnimator(owner: AccountService, block: (ObservableValue<AnimationEvent>) -> kotlin.Unit) : LifecycleAnimator(owner, block) {

    /**
     * @property animator  [ObjectAnimator]
     */
    private var animator: ObjectAnimator? = null

    /**
     * @property listener  [Animator.AnimatorListener]
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Posts a StartEvent only while the animator field is set, and null otherwise; the
            // other callbacks follow the same rule.
            holder.value = if (animator != null) AnimationEvent.StartEvent(animation) else null
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself from the finished animator before posting EndEvent, so
            // that animator keeps no reference to it.
            animator?.removeListener(this)
            holder.value = if (animator != null) AnimationEvent.EndEvent(animation) else null
        }

        override fun onAnimationCancel(animation: Animator) {
            holder.value = if (animator != null) AnimationEvent.BlankEvent() else null
        }

        override fun onAnimationRepeat(animation: Animator) {
            holder.value = if (animator != null) AnimationEvent.IdleEvent() else null
        }
    }

    /**
     * Start animation
     */
    override fun start(view: View, duration: Long, vararg values: Float) {
        // The property name comes from ByteStringDecoder.decode, and the varargs become the
        // keyframes. Each call overwrites the field with a new animator.
        animator = ObjectAnimator.ofFloat(view, ByteStringDecoder.decode(byteArrayOf(), 202), *values)
        animator
            ?.apply {
                // The listener is attached before start() so that onAnimationStart reaches the
                // holder.
                addListener(listener)
                interpolator = AccelerateDecelerateInterpolator()
                setDuration(duration)
            }
            ?.apply { this.start() }
    }

    /**
     * @see LifecycleAnimator.resume
     */
    override fun resume() {
        // The base observer calls this on the owner's onResume; the call does nothing before start
        // or after cancel.
        animator?.resume()
    }

    /**
     * @see LifecycleAnimator.pause
     */
    override fun pause() {
        animator?.pause()
    }

    /**
     * @see LifecycleAnimator.cancel
     */
    override fun cancel() {
        // The animator is cancelled while the field is still set, so callbacks raised during this
        // call still post events rather than null.
        animator?.cancel()
        listener = null
        animator = null
    }

    /**
     * Does nothing for this animator
     */
    override fun configure(
        delay: Long,
        startDelay: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {}
}
