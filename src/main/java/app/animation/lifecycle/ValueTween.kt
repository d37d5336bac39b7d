/*
 * Drives a float ValueAnimator and reports it as AnimationEvent values through holder.setValue.
 * Each frame becomes a NamedEvent labelled with the value formatted by GaugeController, and start
 * and end become StartEvent and EndEvent. Both configure and start build an animator, attach
 * listeners, then start it, while pause and resume do nothing when none exists.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.game.reward.GaugeController
import androidx.lifecycle.MutableLiveData as oOooOO0o
import androidx.lifecycle.LifecycleOwner as oo0oooO_2

class ValueTween(
    holder: oo0oooO_2,
    observer: (oOooOO0o<AnimationEvent>) -> Unit
): LifecycleAnimator(holder, observer) {

    private var animator: ValueAnimator? = null

    override fun cancel() {
        animator?.cancel()
        animator = null

    }

    /**
     * Unlike start, this sets the interpolator and start delay before the listeners are attached
     * and the animation begins.
     */
    override fun configure(startDelay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
        }
        animator?.setInterpolator(interpolator)
        animator?.startDelay = startDelay
        addListeners()
        animator?.start()
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
        }
        addListeners()
        animator?.start()
    }

    fun addListeners() {
        // This runs once per frame, and ofFloat makes animatedValue a Float, so the cast holds.
        animator?.addUpdateListener { valueAnimator ->
            val value: Float = valueAnimator.animatedValue as Float
            holder.setValue(
                animator?.let { AnimationEvent.NamedEvent(GaugeController.instance.formatValue(value)) }
            )
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = holder.setValue(AnimationEvent.StartEvent(animation))
            override fun onAnimationEnd(animation: Animator) = holder.setValue(AnimationEvent.EndEvent(animation))
            // Android's cancel also calls onAnimationEnd, so a cancelled animation still posts an
            // EndEvent.
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }
}
