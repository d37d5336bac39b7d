/*
 * Overlays a Lottie animation on a target view inside a ViewGroup and keeps the newest one in
 * animationView. Constructing the helper registers it as an observer of lifecycleOwner.
 * attachAnimation gets a view from createAnimationView, which starts playback at once. It then
 * places the view relative to the target using window coordinates and adds it to the group.
 * removeFromParent detaches any given view from its parent.
 */
package com.tz.scenes.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.fragment.router.DpUtils
import com.airbnb.lottie.LottieAnimationView

class FingerHelper(
    var imageAssetsFolder: String,
    var animationName: String,
    var repeat: Boolean,
    val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * Holds only the most recent view, because each attachAnimation call overwrites it.
     */
    var animationView: LottieAnimationView? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun removeFromParent(view: View?) {
        // Does nothing when the view is null or its parent is not a ViewGroup.
        view?.run {
            this.parent?.let {
                if (it is ViewGroup) {
                    (it as ViewGroup).removeView(this)
                }
            }
        }
    }

    /**
     * 在 viewGroup 中以 target 的位置为基准添加一个新的 Lottie 动画 View 并返回它
     */
    fun attachAnimation(viewGroup: ViewGroup,
                        target: View,
                        offsetX: Int = 0,
                        offsetY: Int = 0,
                        sizeDp: Float = 60f): View {

        val parentPos: IntArray = intArrayOf(0, 0)
        val targetPos: IntArray = intArrayOf(0, 0)
        viewGroup.getLocationInWindow(parentPos)
        target.getLocationInWindow(targetPos)

        val context = viewGroup.context

        animationView = createAnimationView(context)
        val sizePx = DpUtils.dpToPx(sizeDp)
        // x starts at the target's horizontal centre plus offsetX, so the animation's left edge
        // sits at that point. For example, a target at 200 with width 100 and the group at 0 gives
        // x = 250.
        animationView?.x = (targetPos[0] - parentPos[0] + target.width / 2 + offsetX).toFloat()
        // Centres the sizePx square vertically on the target using integer division. For example,
        // a target at 300 with height 100 and sizePx 60 gives y = 300 + 20 = 320.
        animationView?.y = (targetPos[1] - parentPos[1] + (target.height - sizePx) / 2 + offsetY).toFloat()


        animationView?.run {
            val layoutParams  = ViewGroup.LayoutParams(sizePx, sizePx)
            viewGroup.addView(this, layoutParams )
        }
        return animationView!!
    }

    fun createAnimationView(context: Context): LottieAnimationView {
        val view = LottieAnimationView(context)
        view.setImageAssetsFolder(imageAssetsFolder)
        view.setAnimation(animationName)
        if (repeat) view.setRepeatCount(ValueAnimator.INFINITE)
        // Playback begins here, before the view is positioned or added to the group.
        view.playAnimation()
        return view
    }

}
