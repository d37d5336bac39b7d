/*
 * Moves a view around inside its parent along a bouncing path, one short step per animation.
 * startCollisionAnim gets the next offset from countCoordinates and waits for a finished layout if
 * needed. playMoveAnimation then animates translationX and translationY to that offset and, when
 * the step ends, calls startCollisionAnim again. The step sizes, accumulated offset and directions
 * are fields of this singleton, so every view driven through it shares and advances the same
 * state.
 */
package app.collision

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CollisionHelper {
    /**
     * Pixels added to or subtracted from the offset on each step along each axis.
     */
    private var speedX: Int = 5
    private var speedY: Int = 5
    /**
     * Accumulated offset used as the absolute translation target, not as a per-step delta.
     */
    private var posX: Int = 0
    private var posY: Int = 0
    // 水平方向：1 向右，0 向左
    private var directionX = 1
    // 垂直方向：3 向下，2 向上
    private var directionY = 3

    /**
     * Counts calls to startCollisionAnim, including each looped step; Java callers see it as a
     * plain static field.
     */
    @JvmField
    var animationCount: Int = 0

    /**
     * When false, countCoordinates leaves the offset unchanged, so each step animates to the same
     * target.
     */
    private var enabled: Boolean = true

    /**
     * Both animators use speed as their duration and run together, so one step lasts speed
     * milliseconds.
     */
    private fun playMoveAnimation(
        view: View,
        viewGroup: ViewGroup,
        viewWH: Float,
        moveY: Float,
        speed: Long
    ) {
        val animatorSet = AnimatorSet()
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "translationY", moveY)
        val objectAnimator1 =
            ObjectAnimator.ofFloat(view, "translationX", viewWH)
        objectAnimator1.duration = speed
        objectAnimator.duration = speed
        animatorSet.play(objectAnimator)?.with(objectAnimator1)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(one: Animator) {
            }

            // Each finished step schedules the next while the view is attached, so movement keeps
            // looping; a detached view resumes when it is attached again. Listeners are
            // removed first so this set triggers only one follow-up.
            override fun onAnimationEnd(one: Animator) {
                animatorSet.removeAllListeners()
                if (ViewCompat.isAttachedToWindow(view)) {
                    startCollisionAnim(view, viewGroup, speed)
                } else {
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            v.removeOnAttachStateChangeListener(this)
                            startCollisionAnim(view, viewGroup, speed)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }

            override fun onAnimationCancel(one: Animator) {
            }

            override fun onAnimationStart(one: Animator) {
            }
        })
    }

    suspend fun countCoordinates(
        view: View,
        viewGroup: ViewGroup
    ): ViewOffset {
        return withContext(Dispatchers.IO) {
            if (enabled) {
                // Example with speedX 5: a view at x 0 sets directionX to 1 and posX goes from 0
                // to 5. Once its right edge reaches the parent width, directionX becomes 0, and
                // posX drops by 5 on each step until x is 0 again.
                if (view.x > 0 && directionX == 1 && view.x + view.width <= viewGroup.width) {
                    posX += speedX
                } else if (view.x <= 0) {
                    directionX = 1
                    posX += speedX
                } else if (view.x + view.width >= viewGroup.width) {
                    directionX = 0
                    posX -= speedX
                } else if (directionX == 0) {
                    posX -= speedX
                }
                // The vertical checks mirror the horizontal ones, with 2 for up and 3 for down. A
                // view moving up inside the bounds loses speedY, and touching the top or bottom
                // flips the direction.
                if (view.y > 0 && directionY == 2 && view.y + view.height <= viewGroup.height) {
                    posY -= speedY
                } else if (view.y <= 0) {
                    directionY = 3
                    posY += speedY
                } else if (view.y + view.height >= viewGroup.height) {
                    directionY = 2
                    posY -= speedY
                } else if (directionY == 3) {
                    posY += speedY
                }
            }
            // Built from the shared fields, so the value reflects every earlier call, not only the
            // calls made for this view.
            ViewOffset(posX.toFloat(), posY.toFloat())
        }
    }

    /**
     * Starts one step; playMoveAnimation calls this again when the step ends, so a single call
     * keeps the view moving step after step.
     */
    fun startCollisionAnim(
        view: View,
        viewGroup: ViewGroup,
        speed: Long
    ) {
        animationCount++
        GlobalScope.launch(Dispatchers.Main) {
            val viewWH = countCoordinates(view, viewGroup)
            // If the parent has not been laid out yet or has a layout pending, the offset already
            // computed is played after the next layout change instead.
            if (ViewCompat.isLaidOut(viewGroup) && !viewGroup.isLayoutRequested) {
                playMoveAnimation(
                    view,
                    viewGroup,
                    viewWH.moveX,
                    viewWH.moveY,
                    speed
                )
            } else {
                viewGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        viewOne: View,
                        i: Int,
                        i1: Int,
                        i2: Int,
                        i3: Int,
                        i4: Int,
                        i5: Int,
                        i6: Int,
                        i7: Int
                    ) {
                        // Removed first so that this listener plays the step only once and not on
                        // every later layout.
                        viewOne.removeOnLayoutChangeListener(this)
                        playMoveAnimation(
                            view,
                            viewGroup,
                            viewWH.moveX,
                            viewWH.moveY,
                            speed
                        )
                    }
                })
            }
        }
    }

    /**
     * Target translation pair returned by countCoordinates.
     */
    data class ViewOffset(
        val moveX: Float,
        val moveY: Float
    ) {
        override fun toString(): String = "ViewWH(moveX=$moveX, moveY=$moveY)"
    }
}
