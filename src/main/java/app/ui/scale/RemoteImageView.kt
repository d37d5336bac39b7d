/*
 * Image view that holds a URL and waits until layout, when its size is known, to fetch the image.
 * setImageUrl stores a changed URL, clears loadRequested and requests layout; the next onLayout
 * claims the flag and asks NativeImageLoader for the image at the view's size.
 */
package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ads.core.common.image.NativeImageLoader
import app.fragment.router.DpUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 图片视图，支持懒加载。
 *
 * 持有 URL，但仅在设置 URL 后的首次 onLayout 时按视图尺寸发起加载。
 */
class RemoteImageView : AppCompatImageView {

    var url = ""
    /**
     * The first onLayout with a non-empty URL claims this flag, so later layouts do not reload;
     * only setImageUrl resets it.
     */
    var loadRequested = AtomicBoolean(false)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 设置目标图片 URL。
     * 仅缓存 URL，实际加载在首次 onLayout 阶段触发。
     */
    fun setImageUrl(url: String) {
        // Setting the same URL again leaves a load that has already started alone.
        if (url != this.url) {
            this.url = url
            loadRequested.set(false)
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        // 懒加载：仅首次 onLayout 触发图片加载，URL 变更后会重新触发
        if (url.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            if (width > 0 || height > 0) {
                // Either side being positive is enough; the larger side sets a square bound, e.g.
                // 300x200 requests 300x300.
                val maxSize = Math.max(width, height)
                val core = NativeImageLoader.instance
                core.loadImage(this, url, 0, maxSize, maxSize)
            } else {
                // A view with zero width and height gets a fixed 360x640 dp bound instead.
                val fallbackWidth = DpUtils.dpToPx(360f)
                val fallbackHeight = DpUtils.dpToPx(640f)
                val core = NativeImageLoader.instance
                core.loadImage(this, url, 0, fallbackWidth, fallbackHeight)
            }
        }
    }
}
