/*
 * Animates a TextView's text as a counting integer between two bounds with one shared, lazily
 * created ValueAnimator. The manager registers itself as an observer on the owner's lifecycle at
 * construction. Each animateRange call resets the bounds and restarts that animator for the given
 * view.
 */
package com.mc.cpyr.rgp.model.utils

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ValueAnimManager(private val owner: LifecycleOwner) : DefaultLifecycleObserver {

    private val animatorLazy by lazy { ValueAnimator() }

    private val animator: ValueAnimator get() = animatorLazy

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animator.cancel()
    }

    fun animateRange(
        view: TextView,
        min: Int,
        max: Int,
        duration: Long = 2000L,
        interpolator: TimeInterpolator = AccelerateInterpolator()
    ) {
        // With min 0, max 100 and the defaults, the text counts from 0 to 100 over 2000 ms, slowly
        // at first and faster near the end.
        animator.setIntValues(min, max)
        startAnimation(view, duration, interpolator)
    }

    private fun startAnimation(view: TextView, duration: Long, interpolator: TimeInterpolator) {
        // This drops the previous call's listener, so only the latest view is updated; without it,
        // older TextViews would keep changing too.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            val value = it.animatedValue
            view.text = value.toString()
        }
        animator.duration = duration
        animator.interpolator = interpolator
        animator.start()
    }
}
