/*
 * Presenter for a feed native ad that hands loading to a wrapped native ad and ties its end to the
 * host activity's lifecycle. load asks the wrapper to prepare its view, and release detaches the
 * observer and clears the wrapper's cache. An activity destroy event reports an ERROR status once
 * per presenter.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.logging2.log
import app.ad.presenter.state.BaseAdPresenter
import app.ui.host.ActivityFinder
import ad.nativead.wrapper.NativeAdWrapper
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 信息流广告的实现
 *
 */
class NativeAdImpl : BaseAdPresenter(), LifecycleObserver {

    var wrapper: NativeAdWrapper? = null
    var context: Context? = null

    /**
     * Recomputed on every read from context, so it is null when context is null or the activity
     * lookup returns null, and release then skips removing the observer.
     */
    val lifecycleOwner: LifecycleOwner?
        get() {
            return context?.let { ActivityFinder.getFragmentActivity(it) }
        }

    override fun load() {
        wrapper?.onViewReady()
    }

    override fun release() {
        lifecycleOwner?.lifecycle?.removeObserver(this)

        wrapper?.clearCache()
        // With the reference cleared, later load calls do nothing until a new wrapper is assigned.
        wrapper = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        SharedStrings.log(
            ByteStringDecoder.decode(byteArrayOf(), 61),
            ByteStringDecoder.decode(byteArrayOf(), 75)
        )

        // compareAndSet lets only the first destroy event dispatch ERROR, so a repeated onDestroy
        // reports nothing more.
        if (destroyedFlag.compareAndSet(false, true)) {
            dispatchStatus(AdStatus.ERROR, "")
        }
    }

    companion object {
        private val TAG = SecondaryStringDecoder.decode(byteArrayOf(), 76)
    }
}
