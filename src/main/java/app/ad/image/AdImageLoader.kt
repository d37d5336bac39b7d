/*
 * Loads images into an ImageView through a Glide-style request builder for ad views. Both public
 * entry points share one private pipeline: build a request from the view's context and source, run
 * a caller block that applies size, placeholder and error options plus a load or preload style,
 * then apply defaults and start the load into the view. Both report true regardless of how the
 * load turns out.
 */
package app.ad.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ads.core.common.image.ImageLoadApi
import app.image.request.GlideApp
import app.image.request.RequestBuilder

class AdImageLoader : ImageLoadApi {
    override fun loadInto(
        imageView: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        loadInto(imageView, source) { requestBuilder, _ ->
            applyOptions(requestBuilder, targetWidth, targetHeight, placeholderRes, errorRes)
            requestBuilder.applyLoadStyle()
        }
        return true
    }

    override fun preloadInto(
        imageView: ImageView,
        source: Any,
        placeholderRes: Int,
        errorRes: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        loadInto(imageView, source) { requestBuilder, _ ->
            applyOptions(requestBuilder, targetWidth, targetHeight, placeholderRes, errorRes)
            requestBuilder.applyPreloadStyle()
        }
        return true
    }

    private fun loadInto(
        target: ImageView,
        source: Any,
        block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val requestBuilder: RequestBuilder<Drawable> = GlideApp.with(target.context).load(source)
        // The caller's options and style run before applyDefaults, so defaults are applied last,
        // just before into starts the request.
        block(requestBuilder, requestBuilder)
        requestBuilder.applyDefaults()
        requestBuilder.into(target)
    }

    private fun applyOptions(
        requestBuilder: RequestBuilder<*>,
        targetWidth: Int,
        targetHeight: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // Resizing needs both sizes positive; for example 300 by 0 skips resize entirely.
        if (targetWidth > 0 && targetHeight > 0) {
            requestBuilder.resize(targetWidth, targetHeight)
        }
        // A resource id of 0 means none was given, so the shared placeholder is used; the error
        // image falls back to that same placeholder.
        if (placeholderRes != 0) {
            requestBuilder.placeholder(placeholderRes)
        } else {
            requestBuilder.placeholder(ImageDefaults.PLACEHOLDER)
        }
        if (errorRes != 0) {
            requestBuilder.error(errorRes)
        } else {
            requestBuilder.error(ImageDefaults.PLACEHOLDER)
        }
    }
}
