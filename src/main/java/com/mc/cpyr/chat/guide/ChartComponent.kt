package com.mc.cpyr.chat.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import app.feed.settings.ChatConstants
import app.ui.layout.item.ItemProvider
import androidx.lifecycle.LifecycleOwner as AccountService
import androidx.lifecycle.LifecycleObserver

class ChartComponent(owner: AccountService) : ItemProvider, LifecycleObserver  {

    /**
     * JvmField exposes owner to Java as a plain public field without accessors.
     */
    @JvmField
    var owner: AccountService

    init {
        this.owner = owner
        // Adds this component as an observer of the owner's lifecycle as soon as it is
        // constructed.
        owner.lifecycle.addObserver(this)
    }

    @SuppressLint("InflateParams")
    override fun inflate(inflater: LayoutInflater): View {
        // With a null parent and attachToRoot false, the root view comes back unattached for the
        // caller to place.
        val inflate: View = inflater.inflate(ChatConstants.CHART_LAYOUT, null, false)
        return inflate
    }

    override fun getColumnCount(): Int {
        // Column count reuses the shared small-padding value.
        return ItemProvider.getPaddingSmall()
    }

    override fun getMinHeight(): Int {
        return ItemProvider.getIconSize()
    }

    override fun getMinWidth(): Int {
        return 0
    }

    override fun getMaxLines(): Int {
        return -80
    }

}
