/*
 * Keeps a view drifting inside its container. Each snapToEdge call moves the stored x and y
 * targets by a fixed step and flips direction when the view reaches an edge. animateToPosition
 * then animates there and calls snapToEdge again when the animation ends. Position and direction
 * live in this object, so every view driven through it shares one x, y pair. If the container has
 * not finished layout, the step waits for its next layout change.
 */
package ad.dialog.timer

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringTable
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * Moves a view step by step inside its container and turns it around at the container's edges.
 */
object EdgeSnapper {

    /**
     * Absolute targets handed to the animators, not offsets from the view's current spot; each
     * step changes them only by xMargin or yMargin.
     */
    private var x = 0
    private var y = 0
    private var xEdge = 1 // 1: x grows, 0: x shrinks
    private var yEdge = 3 // 3: y grows, 2: y shrinks
    private var xMargin = 5
    private var yMargin = 5
    /**
     * When false, steps leave x and y unchanged but the animation loop still repeats.
     */
    private var enabled = true

    fun snapToEdge(view: View, container: ViewGroup, duration: Long) {
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            if (enabled) {
                // Branch order matters: a view at or left of 0 turns to growing, one whose right
                // side reaches the container width turns to shrinking, and otherwise the current
                // direction continues; for example, view.x 0 with xMargin 5 raises the x target by
                // 5.
                if (view.x > 0f && xEdge == 1 && view.x + view.width <= container.width) {
                    x += xMargin
                } else if (view.x <= 0f) {
                    xEdge = 1
                    x += xMargin
                } else if (view.x + view.width >= container.width) {
                    xEdge = 0
                    x -= xMargin
                } else if (xEdge == 0) {
                    x -= xMargin
                }

                // Unlike x, the first branch continues a shrinking direction (yEdge 2) and the
                // last continues a growing one (yEdge 3); a view at or above 0 turns to growing.
                if (view.y > 0f && yEdge == 2 && view.y + view.height <= container.height) {
                    y -= yMargin
                } else if (view.y <= 0f) {
                    yEdge = 3
                    y += yMargin
                } else if (view.y + view.height >= container.height) {
                    yEdge = 2
                    y -= yMargin
                } else if (yEdge == 3) {
                    y += yMargin
                }
            }
            animateToPosition(view, container, x, y, duration)
        } else {
            // The listener removes itself first, so it runs once for the next layout and then does
            // the same step as the laid-out branch.
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (enabled) {
                        if (view.x > 0f && xEdge == 1 && view.x + view.width <= container.width) {
                            x += xMargin
                        } else if (view.x <= 0f) {
                            xEdge = 1
                            x += xMargin
                        } else if (view.x + view.width >= container.width) {
                            xEdge = 0
                            x -= xMargin
                        } else if (xEdge == 0) {
                            x -= xMargin
                        }

                        if (view.y > 0f && yEdge == 2 && view.y + view.height <= container.height) {
                            y -= yMargin
                        } else if (view.y <= 0f) {
                            yEdge = 3
                            y += yMargin
                        } else if (view.y + view.height >= container.height) {
                            yEdge = 2
                            y -= yMargin
                        } else if (yEdge == 3) {
                            y += yMargin
                        }
                    }
                    animateToPosition(view, container, x, y, duration)
                }
            })
        }
    }

    private fun animateToPosition(view: View, container: ViewGroup, x: Int, y: Int, duration: Long) {
        val animatorSet = AnimatorSet()
        val yAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 6), y.toFloat())
        val xAnimator = ObjectAnimator.ofFloat(view, StringTable.decode(byteArrayOf(), 124), x.toFloat())
        xAnimator.duration = duration
        yAnimator.duration = duration
        // Both animators run together, so x and y reach their targets at the same time over
        // duration.
        animatorSet.play(yAnimator)?.with(xAnimator)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Each finished set drops its listeners before the next step; the call back into
                // snapToEdge keeps the view moving.
                animatorSet.removeAllListeners()
                // Schedule the next step
                snapToEdge(view, container, duration)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }
}
