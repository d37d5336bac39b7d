package com.frame.lib.core.ui.component.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs work on the main thread while [owner] is started: at once, or when it next starts; never after it is destroyed. */
class LifecycleExecutor private constructor(private val owner: LifecycleOwner) {

    fun execute(block: () -> Unit) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            block()
            return
        }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                block()
            }
        })
    }

    companion object {
        fun of(owner: LifecycleOwner): LifecycleExecutor = LifecycleExecutor(owner)
    }
}
