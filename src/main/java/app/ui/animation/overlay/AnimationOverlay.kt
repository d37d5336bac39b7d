package app.ui.animation.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.util2.DimenUtil
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * Centralized helper to create and attach a Lottie overlay next to a target view
 * inside its hosting ViewGroup.
 *
 * Usage:
 *  AnimationOverlay()
 *    .attachAt(rootGroup, anchorView, dx, dy, sizeDp = 60f)
 */
class AnimationOverlay(
    var imageAssetsFolder: String = StringDecoder2.decode(byteArrayOf(), 97),
    var animationAsset: String = StringDecoder.decode(byteArrayOf(), 83),
    var loop: Boolean = true
) {

    /** Create a configured LottieAnimationView (does not attach). */
    fun createView(context: Context): View {
        val anim = LottieAnimationView(context)
        anim.setImageAssetsFolder(this.imageAssetsFolder)
        anim.setAnimation(this.animationAsset)
        if (loop) {
            anim.setRepeatCount(LottieDrawable.INFINITE)
        }
        anim.playAnimation()
        return anim
    }

    /**
     * Attach the overlay to [root], positioned relative to [anchorView].
     * - Reads both views' window coordinates
     * - Puts the overlay's left edge at the anchor's horizontal center and centers it
     *   vertically on the anchor, shifted by dx/dy
     * - Returns the created overlay view
     */
    fun attachAt(
        root: ViewGroup,
        anchorView: View,
        dx: Int = 0,
        dy: Int = 0,
        sizeDp: Float = 60f
    ): View {
        val rootLoc = IntArray(2)
        val anchorLoc = IntArray(2)
        root.getLocationInWindow(rootLoc)
        anchorView.getLocationInWindow(anchorLoc)

        val ctx = root.getContext()
        val overlay = createView(ctx)

        val widthPx = DimenUtil.dpToPx(sizeDp)
        val sizePx = DimenUtil.dpToPx(sizeDp)

        // Left edge at the anchor's horizontal center; vertically centered on the anchor
        val x = anchorLoc[0] - rootLoc[0] + (anchorView.getWidth() / 2) + dx
        val y = anchorLoc[1] - rootLoc[1] + (anchorView.getHeight() - sizePx) / 2 + dy

        overlay.setX(x.toFloat())
        overlay.setY(y.toFloat())

        // Add with the overlay's exact size.
        val lp = ViewGroup.LayoutParams(widthPx, sizePx)
        root.addView(overlay, lp)
        return overlay
    }

    /** Helper to detach an overlay from its parent if needed. */
    fun detachFromParent(view: View?) {
        if (view == null) return
        val parent = view.getParent()
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
