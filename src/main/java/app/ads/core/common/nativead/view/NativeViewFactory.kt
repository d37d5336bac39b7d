/*
 * Declares a factory that builds a view in a given context and container for a ViewItem.
 */
package app.ads.core.common.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.presenter.state.ViewItem as ErrorState

interface NativeViewFactory {
    /**
     * 返回主视图。
     */
    fun createView(context: Context, container: ViewGroup, holder: ErrorState): View
}
