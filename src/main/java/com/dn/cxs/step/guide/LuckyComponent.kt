/*
 * Supplies a grid item whose column count and minimum height come from ItemProvider.SIZES, with
 * zero minimum width, and whose view is inflated from CoroutineLauncher.luckyHomeView with no
 * parent.
 */
package com.dn.cxs.step.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.ui.layout.item.ItemProvider
import app.module.core.lib.context.holder.AppHolder
import app.module.main.step.CoroutineLauncher
import ext.ui.dimension.dpToPx

class LuckyComponent : ItemProvider, LifecycleObserver {
    override val columnCount: Int
        get() = ItemProvider.SIZES.columnSize()
    override val minWidth: Int
        get() = 0
    override val minHeight: Int
        get() = ItemProvider.SIZES.heightSize()

    override fun getMaxLines(): Int {
        // The value is 61 dp converted to pixels with the application context, so it scales with
        // screen density.
        return dpToPx(AppHolder.getContext(), 61)
    }

    @SuppressLint("InflateParams")
    override fun inflate(inflater: LayoutInflater): View {
        // With a null root and attach set to false, the caller must add the returned view to its
        // container itself.
        return inflater.inflate(
            CoroutineLauncher.luckyHomeView, null, false
        )
    }
}
