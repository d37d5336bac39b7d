package app.config

import android.content.Context
import app.media.screen.feature.player.ui.item.ContentItem

interface LifecycleCallback {
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onDestroy()
    fun onItemSelected(context: Context, item: ContentItem)
    fun onItemDeselected(context: Context, item: ContentItem)
    fun onItemBound(context: Context, item: ContentItem)
    fun onItemChanged(context: Context, item: ContentItem)
    fun onItemUnbound(context: Context, item: ContentItem)
    fun onVisibilityChanged(visible: Boolean)
}
