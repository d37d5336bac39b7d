/*
 * Builds a native ad's media view and wraps it for display. createView makes a full-size ImageView
 * and loads the url into it. bindView moves any view into a new FrameLayout and adds a 9sp label
 * with the source's name at the bottom end.
 */
package ui.render

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ads.core.common.image.NativeImageLoader
import com.vellafen.api.biz.ad.entity.ad.AdSource

/** Builds the media view of a native ad. */
object BaseFragment {
    /**
     * The media view for an ad that brings none: an image view showing [imageUrl]. Render types
     * 1 and 2 (large pictures) fill the view; the others fit inside it.
     */
    fun createView(context: Context, imageUrl: String, viewType: Int, owner: LifecycleOwner?): View {
        val image = ImageView(context)
        // Types up to 2, including 0 and negatives, crop to fill the view; types 3 and above fit
        // whole inside it.
        image.scaleType = if (viewType <= 2) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // An empty url leaves the image view blank instead of starting a load.
        if (imageUrl.isNotEmpty()) {
            NativeImageLoader.defaultInstance.loadImage(image, imageUrl)
        }
        return image
    }

    /**
     * Puts the media view in a frame with a small label naming the ad network (from the ad's
     * platform, else from the request's source) when it is known.
     */
    fun bindView(view: View, paramSource: AdSource, adSource: AdSource): View {
        val frame = FrameLayout(view.context)
        (view.parent as? ViewGroup)?.removeView(view)
        // A view can have only one parent, so it is detached from any current parent before it is
        // added here.
        frame.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // paramSource wins unless it is UNKNOWN. An UNKNOWN paramSource with a known adSource gets
        // a label with adSource's enum name, and two UNKNOWN sources get no label.
        val source = if (paramSource != AdSource.UNKNOWN) paramSource else adSource
        if (source != AdSource.UNKNOWN) {
            val label = TextView(view.context)
            label.text = source.name
            label.textSize = 9f
            frame.addView(label, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        }
        return frame
    }
}
