/*
 * Runs one float ObjectAnimator on a view and publishes its lifecycle callbacks as AnimationEvent
 * values on holder. start builds and starts the animator with the shared listener attached, pause
 * and resume pass through to it, and cancel stops it and then drops both the listener and the
 * animator.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner as AccountService
import viewType.state.ObservableValue
import app.util.text.codec.strings.StringDecoder

class PropertyAnimator(
    callback: AccountService,
    block: ObservableValue<AnimationEvent>.() -> Unit
) : LifecycleAnimator(callback, block) {

    // Events are only created while an animator is held; otherwise null is dispatched.
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
            val event = if (animator != null) AnimationEvent.IdleEvent() else null
            holder.value = event
        }

        override fun onAnimationStart(animation: Animator) {
            val event = if (animator != null) AnimationEvent.StartEvent(animation) else null
            holder.value = event
        }

        override fun onAnimationCancel(animation: Animator) {
            val event = if (animator != null) AnimationEvent.BlankEvent() else null
            holder.value = event
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener detaches itself before publishing, so this animator will not deliver
            // further callbacks to it.
            animator?.removeListener(this)
            val event = if (animator != null) AnimationEvent.EndEvent(animation) else null
            holder.value = event
        }
    }

    private var animator: ObjectAnimator? = null

    override fun configure(
        delay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        // Each call builds a fresh animator that replaces any earlier one; values are the keyframe
        // floats.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 140), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    override fun cancel() {
        // The animator is cancelled while it is still held, so any cancel and end callbacks this
        // triggers publish real events rather than null.
        animator?.cancel()
        listener = null
        animator = null
    }

}
