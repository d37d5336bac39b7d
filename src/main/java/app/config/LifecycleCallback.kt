package app.config

import android.content.Context
import app.ad.presenter.request.AdRequest

interface LifecycleCallback {
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onDestroy()
    fun onItemSelected(context: Context, item: Item)
    fun onItemDeselected(context: Context, item: Item)
    fun onItemBound(context: Context, item: AdRequest)
    fun onItemChanged(context: Context, item: AdRequest)
    fun onItemUnbound(context: Context, item: AdRequest)
    fun onVisibilityChanged(visible: Boolean)
}
