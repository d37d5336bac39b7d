package com.dn.cxs.common.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.lang.ref.WeakReference

/** Keeps the activity that hosts the lucky (new-user) draws while it lives. */
object LuckyModel {
    private var host: WeakReference<FragmentActivity>? = null

    fun bind(activity: FragmentActivity) {
        host = WeakReference(activity)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && host?.get() === activity) host = null
        })
    }
}
