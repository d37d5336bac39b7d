/*
 * Places a Lottie animation over a target view inside a parent and removes it later. createView
 * builds a LottieAnimationView from the instance's image folder and asset and starts it, repeating
 * forever when looping is true. attachView positions such a view relative to the target in parent
 * coordinates, sizes it with DisplayUtils.dpToPx, and adds it to the parent. detachView removes a
 * returned view from whichever ViewGroup holds it. The properties are read inside createView, so
 * changing them affects only views created afterwards.
 */
package app.core.util.common.misc

import android.content.Context
import android.view.View
import android.view.ViewGroup

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as IndexedStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * LottieOverlay: manages Lottie animations positioning and lifecycle.
 */
class LottieOverlay(
    var imageFolder: String = IndexedStringDecoder.decode(byteArrayOf(), 113),
    var animationAsset: String = ByteStringDecoder.decode(byteArrayOf(), 160),
    var looping: Boolean = true
) {
    fun createView(context: Context?): View {
        val lottie = LottieAnimationView(context)
        lottie.setImageAssetsFolder(imageFolder)
        lottie.setAnimation(animationAsset)
        if (looping) {
            // When looping is false, the repeat count is left at its default.
            lottie.setRepeatCount(LottieDrawable.INFINITE)
        }
        // Playback starts before the view is attached to any parent.
        lottie.playAnimation()
        return lottie
    }

    fun attachView(parent: ViewGroup, target: View, offsetX: Int = 0, offsetY: Int = 0, sizeDp: Float = 60f): View {
        val parentLoc = IntArray(2)
        val targetLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        target.getLocationInWindow(targetLoc)

        val context = parent.getContext()
        val animView = createView(context)
        val sizeP = DisplayUtils.dpToPx(sizeDp).toInt()
        val sizeX = DisplayUtils.dpToPx(sizeDp).toInt()
        // X puts the view's left edge at the target's horizontal centre plus offsetX, while Y
        // centres the view vertically. For example, a 100px-high target at parent y 50 with a 60px
        // view gives 50 + 20 = 70.
        animView.setX((targetLoc[0] - parentLoc[0] + target.getWidth() / 2 + offsetX).toFloat())
        animView.setY((targetLoc[1] - parentLoc[1] + (target.getHeight() - sizeX) / 2 + offsetY).toFloat())

        parent.addView(animView, ViewGroup.LayoutParams(sizeP, sizeX))
        return animView
    }

    fun detachView(animView: View?) {
        // A null view or one without a ViewGroup parent is ignored, so a second call on the same
        // view does nothing.
        if (animView != null) {
            val parentView = animView.getParent()
            if (parentView != null && parentView is ViewGroup) {
                (parentView as ViewGroup).removeView(animView)
            }
        }
    }
}
