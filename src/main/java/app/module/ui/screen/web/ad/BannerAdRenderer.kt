/*
 * Returns the ad's prebuilt anchor view as the banner, after detaching it from any earlier parent,
 * because a view can have only one parent.
 */
package app.module.ui.screen.web.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.core.common.nativead.view.NativeViewFactory
import app.ad.presenter.state.ViewItem

/** The web page's banner ad: the ad's own view. */
class BannerAdRenderer : NativeViewFactory {
    override fun createView(context: Context, container: ViewGroup, holder: ViewItem): View {
        (holder.anchorView.parent as? ViewGroup)?.removeView(holder.anchorView)
        return holder.anchorView
    }
}
