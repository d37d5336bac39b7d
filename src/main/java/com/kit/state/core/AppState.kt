package com.kit.state.core

import com.sdk.core.base.config.holder.ConfigHolder
import viewType.state.ObservableValue

/** The app's start state. */
object AppState {
    /** Published once the core SDK has started: true when ads run for this install. */
    fun initState(): ObservableValue<Boolean> = ConfigHolder.getInstance().getSdkCore().observePrivacy()
}
