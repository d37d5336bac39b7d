/*
 * Defers a block until a lifecycle owner is visible, using a one-shot observer that removes
 * itself. For example, a call while the owner is CREATED waits for ON_START, and a call while it
 * is STARTED or RESUMED runs the block at once on the calling thread.
 */
package app.lib.common.core.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds a lifecycle owner and runs work only while it can show it: at once when the owner is at
 * least started, otherwise at its next start; never after it is destroyed.
 */
class LifeHolder(private val owner: LifecycleOwner) {

    fun runWhenReady(block: () -> Unit) {
        val lifecycle = owner.lifecycle
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> block()
            lifecycle.currentState == Lifecycle.State.DESTROYED -> Unit
            else -> lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        // The observer is removed before the block runs, so the block runs once
                        // even if the owner starts again. Each call adds its own observer, so two
                        // calls run two blocks.
                        lifecycle.removeObserver(this)
                        block()
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // If the owner is destroyed before it starts, the block is dropped and the
                        // observer released.
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
