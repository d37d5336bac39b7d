package com.common.ui.startup.hook.core

/** Called when a page class loads; there is nothing to prepare before its first use. */
object InitHook {
    fun onClassLoad() = Unit
}
