/*
 * Two view extension helpers. One sets a placeholder before handing web addresses to the native
 * image loader. The other switches a view's background on a flag.
 */
package app.base.ui

import android.view.View
import android.widget.ImageView
import app.ads.core.common.image.NativeImageLoader

/** Shows [placeholder] in the image view, then loads [url] (rounded by [radius] px) over it. */
fun ImageView.loadImage(url: String, radius: Int = 0, placeholder: Int = 0) {
    if (placeholder != 0) setImageResource(placeholder)
    if (radius > 0) {
        clipToOutline = true
    }
    // Only text starting with http (which includes https) is loaded. Any other text leaves the
    // placeholder, or the old image when placeholder is 0.
    if (url.startsWith("http")) {
        NativeImageLoader.instance.loadImage(this, url, placeholder, placeholder)
    }
}

/** A state image: [shownRes] while [show] is true, else [hiddenRes]. */
fun bindBadge(view: View, show: Boolean, shownRes: Int, hiddenRes: Int) {
    view.setBackgroundResource(if (show) shownRes else hiddenRes)
}
