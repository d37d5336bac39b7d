/*
 * Runs two infinitely repeating float ObjectAnimators together on one view inside an AnimatorSet,
 * and posts the set's callbacks as AnimationEvent values to the inherited holder. Both animators
 * receive the same keyframe values. The set supplies the duration and a decelerate interpolator.
 * Pause, resume and cancel act on the set and are triggered by the base lifecycle observer. cancel
 * drops the set, so callbacks after it post null.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as IndexedStringDecoder
import androidx.lifecycle.LifecycleOwner as AccountService
import viewType.state.ObservableValue

class DecelerateSetAnimator(
    owner: AccountService,
    block: (ObservableValue<AnimationEvent>) -> kotlin.Unit
) : LifecycleAnimator(owner, block) {

    /**
     * @property set  [AnimatorSet]
     */
    private var set: AnimatorSet? = null

    /**
     * @property listener  [Animator.AnimatorListener]
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            holder.value = if (set != null) AnimationEvent.StartEvent(animation) else null
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.value = if (set != null) AnimationEvent.EndEvent(animation) else null
        }

        override fun onAnimationCancel(animation: Animator) {
            holder.value = if (set != null) AnimationEvent.BlankEvent() else null
        }

        override fun onAnimationRepeat(animation: Animator) {
            holder.value = if (set != null) AnimationEvent.IdleEvent() else null
        }
    }

    /**
     * Applies the default start delay
     */
    init {
        setStartDelay(800)
    }

    /**
     * Start animation
     */
    override fun start(view: View, duration: Long, vararg values: Float) {
        // Each start builds a fresh set; the listener posts events only while this field is
        // non-null.
        set = AnimatorSet()
        // The two animators target different property names, taken from two decoders, and share
        // the same varargs as keyframes.
        val a1: ObjectAnimator? =
            ObjectAnimator.ofFloat(view, ByteStringDecoder.decode(byteArrayOf(), 55), *values)

        val a2: ObjectAnimator? =
            ObjectAnimator.ofFloat(view, IndexedStringDecoder.decode(byteArrayOf(), 44), *values)

        set?.apply {
            addListener(listener)
            // AnimatorSet.setDuration is applied to every child, so both animators run for the
            // caller's duration.
            setDuration(duration)
        }

        a1?.apply {
            // Because both children repeat forever, the set does not end by itself; EndEvent
            // arrives only through cancel.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        a2?.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        // The set's interpolator is passed on to both children.
        set?.apply { interpolator = DecelerateInterpolator() }
        // play(a1).with(a2) starts both animators at the same moment.
        set?.play(a1)?.with(a2)
        set?.start()

    }

    /**
     * @see LifecycleAnimator.resume
     */
    override fun resume() {
        set?.resume()
    }

    /**
     * @see LifecycleAnimator.pause
     */
    override fun pause() {
        set?.pause()
    }

    /**
     * @see LifecycleAnimator.cancel
     */
    override fun cancel() {
        // The set is cancelled before the field is cleared, so the cancel and end callbacks it
        // raises still post events.
        set?.cancel()
        listener = null
        set = null
    }

    /**
     * Does nothing for this animator
     */
    override fun configure(
        delay: Long, startDelay: Long, interpolator: TimeInterpolator, vararg values: Float
    ) {
    }
}
