/*
 * Forwards image load and preload calls to whichever ImageLoadApi the Holder currently holds. When
 * nothing is held, the call logs an error through NamedImageLoader and returns false instead of
 * throwing. The wrappers loadImage and preloadImage take a single placeholder id and pass it as
 * both the placeholder and the preview placeholder. Callers share one lazily created companion
 * instance.
 */
package app.ads.core.common.image

import android.graphics.Bitmap
import android.widget.ImageView
import app.base.holder.Holder
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class NativeImageLoader : Holder<ImageLoadApi>(), ImageLoadApi {
    /**
     * Returns the Holder's value as is. On null it logs, passes the optional listener a Resource
     * built with a message, and returns null.
     */
    fun obtainLoader(listener: ResultCallback2<Resource<Bitmap?>>? = null): ImageLoadApi? =
        value ?: run {
            NamedImageLoader.error(StringDecoder.decode(byteArrayOf(), 22), StringDecoder2.decode(byteArrayOf(), 123));
            listener?.accept(Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 19)))
            null
        }

    /**
     * Example: loadImage(v, url, 5, 7, 9) forwards placeholder 5, preview placeholder 5, error 7
     * and fallback 9.
     */
    fun loadImage(
        view: ImageView,
        model: Any,
        placeHolderResId: Int = 0,
        errorResId: Int = 0,
        placeImageResId: Int = 0,
    ): Boolean = loadInto(
        view = view,
        model = model,
        placeholderResId = placeHolderResId,
        previewPlaceholderResId = placeHolderResId,
        errorResId = errorResId,
        fallbackUrlResId = placeImageResId
    )

    fun preloadImage(
        view: ImageView,
        model: Any,
        placeHolderResId: Int = 0,
        errorResId: Int = 0,
        placeImageResId: Int = 0,
    ): Boolean = preloadInto(
        view = view,
        model = model,
        placeholderResId = placeHolderResId,
        previewPlaceholderResId = placeHolderResId,
        errorResId = errorResId,
        fallbackUrlResId = placeImageResId
    )

    /**
     * loadInto and preloadInto pass no listener, so a missing loader only logs and yields false.
     */
    override fun loadInto(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        previewPlaceholderResId: Int,
        errorResId: Int,
        fallbackUrlResId: Int,
    ): Boolean = obtainLoader()?.loadInto(
        view,
        model,
        placeholderResId,
        previewPlaceholderResId,
        errorResId,
        fallbackUrlResId
    ) ?: false

    override fun preloadInto(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        previewPlaceholderResId: Int,
        errorResId: Int,
        fallbackUrlResId: Int,
    ): Boolean = obtainLoader()?.preloadInto(
        view,
        model,
        placeholderResId,
        previewPlaceholderResId,
        errorResId,
        fallbackUrlResId
    ) ?: false

    companion object {
        /**
         * Created on first access; defaultInstance returns this same object.
         */
        val instance: NativeImageLoader by lazy { NativeImageLoader() }

        val defaultInstance: NativeImageLoader
            get() = instance

        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 51)
        }
    }
}
