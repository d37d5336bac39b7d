/*
 * Declares an image loading contract: load or preload a model into an ImageView with optional
 * resource ids.
 */
package app.ads.core.common.image

import android.widget.ImageView

/**
 * 图片加载接口。
 */
interface ImageLoadApi {
    /**
     * Resource ids default to 0; the Boolean result is left to each implementation.
     */
    fun loadInto(
        view: ImageView,
        model: Any,
        placeholderResId: Int = 0,
        previewPlaceholderResId: Int = 0,
        errorResId: Int = 0,
        fallbackUrlResId: Int = 0,
    ): Boolean
    fun preloadInto(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        previewPlaceholderResId: Int,
        errorResId: Int,
        fallbackUrlResId: Int,
    ): Boolean
}
