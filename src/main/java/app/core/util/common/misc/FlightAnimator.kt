/*
 * Animates coin icons flying from one view to another inside a shared parent. flyBetween turns the
 * window positions of the source and target views into parent-relative Bounds and adds a temporary
 * ImageView at the source. It then drives a 0-to-1 ValueAnimator whose updates pass the fraction
 * to the optional listener and to interpolateView, which moves the icon. When the animation ends,
 * the icon is removed and the listener is notified. flyBurst calls flyBetween repeatedly with
 * staggered delays and hands the listener only to the first flight.
 */
package app.core.util.common.misc

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import net.deandroidwk.daectstech.R
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as IndexedStringDecoder

/**
 * FlightAnimator: moves an icon from a source view to a target view.
 */
object FlightAnimator {
    /**
     * Fly a flying icon from sourceView to targetView over optional delay.
     */
    fun flyBetween(
        parent: ViewGroup?,
        sourceView: View?,
        targetView: View?,
        listener: ViewTransitioner.AnimationListener?,
        delayMs: Long
    ) {
        // Null inputs only log a warning and return, so no icon is added.
        if (parent == null || sourceView == null || targetView == null) {
            Log.w(IndexedStringDecoder.decode(byteArrayOf(), 199), ByteStringDecoder.decode(byteArrayOf(), 235) + parent + IndexedStringDecoder.decode(byteArrayOf(), 183) + sourceView + ByteStringDecoder.decode(byteArrayOf(), 1) + targetView)
            return
        }
        // A negative start delay is rejected the same way, while zero starts at once.
        if (delayMs < 0) {
            Log.w(ByteStringDecoder.decode(byteArrayOf(), 138), IndexedStringDecoder.decode(byteArrayOf(), 220) + delayMs)
            return
        }
        // getLocationInWindow puts all three views in one window coordinate space, and subtracting
        // the parent's position makes them parent-relative. For example, a source at (300, 500) in
        // a parent at (0, 100) starts at (300, 400).
        val parentLoc = IntArray(2)
        val srcLoc = IntArray(2)
        val tgtLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        sourceView.getLocationInWindow(srcLoc)
        targetView.getLocationInWindow(tgtLoc)
        val start = ViewTransitioner.Bounds(
            srcLoc[0] - parentLoc[0],
            srcLoc[1] - parentLoc[1],
            sourceView.getWidth(),
            sourceView.getHeight()
        )
        val end = ViewTransitioner.Bounds(
            tgtLoc[0] - parentLoc[0],
            tgtLoc[1] - parentLoc[1],
            targetView.getWidth(),
            targetView.getHeight()
        )
        // The icon keeps the source view's size for the whole flight, because only its position is
        // animated.
        val flyView = ImageView(parent.getContext())
        flyView.setImageResource(R.drawable.lottery_coin)
        flyView.setX(start.left.toFloat())
        flyView.setY(start.top.toFloat())
        parent.addView(flyView, ViewGroup.LayoutParams(start.width, start.height))
        // The fraction runs from 0 to 1 once over 800 ms, eased at both ends.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.setDuration(800)
        animator.setRepeatCount(0)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fraction = animation.getAnimatedValue() as Float
                if (listener != null) {
                    // The listener sees each fraction before the icon is moved to it.
                    listener.update(fraction)
                }
                interpolateView(flyView, start, end, fraction)
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (listener != null) {
                    listener.onAnimationStart(animation)
                }
            }
            override fun onAnimationEnd(animation: Animator) {
                // Removing the icon here stops the parent from collecting a new view after every
                // finished flight. The listener receives the animator itself.
                parent.removeView(flyView)
                if (listener != null) {
                    listener.onAnimationEnd(animator)
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setStartDelay(delayMs)
        animator.start()
    }

    /**
     * Fly multiple icons with staggered delay.
     */
    fun flyBurst(parent: ViewGroup?, source: View?, target: View?, count: Int, listener: ViewTransitioner.AnimationListener?) {
        // A zero or negative count logs a warning and starts no flights.
        if (count <= 0) {
            Log.w(IndexedStringDecoder.decode(byteArrayOf(), 253), IndexedStringDecoder.decode(byteArrayOf(), 193) + count)
            return
        }
        var i = 0
        while (i < count) {
            // Flight i starts i × 200 ms later, so a count of 3 gives delays of 0, 200 and 400 ms.
            // Each flight lasts 800 ms, so the flights overlap.
            val delay = i * 200L
            // Only the first flight reports to the listener, so its end marks the first icon's
            // arrival, not the last.
            flyBetween(parent, source, target, if (i == 0) listener else null, delay)
            i++
        }
    }

    /**
     * Linear blend of left and top only, ignoring width and height. At fraction 0.5, a left moving
     * from 100 to 300 gives 200.
     */
    fun interpolateView(v: View, from: ViewTransitioner.Bounds, to: ViewTransitioner.Bounds, fraction: Float) {
        val newX = from.left + (to.left - from.left) * fraction
        val newY = from.top + (to.top - from.top) * fraction
        v.setX(newX)
        v.setY(newY)
    }
}
