/*
 * Shows the placeholder at once, optionally clips the view to its outline, then hands only
 * addresses starting with http to NativeImageLoader; null or other addresses leave the placeholder
 * in place.
 */
package app.common.base.ui.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ads.core.common.image.NativeImageLoader

/** Loads an image address into an image view, showing [placeholder] until then. */
object ImageLoader {
    fun loadImage(view: ImageView, url: String?, circle: Boolean, placeholder: Drawable?) {
        if (placeholder != null) view.setImageDrawable(placeholder)
        if (circle) view.clipToOutline = true
        if (url != null && url.startsWith("http")) {
            NativeImageLoader.instance.loadImage(view, url)
        }
    }
}
