package com.dn.core.lib.base.lifecycle.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dn.core.lib.base.runtime.Runner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Runs work on the main thread once its owner is resumed; work for a destroyed owner is dropped. */
class LifecycleRunner private constructor(private val owner: LifecycleOwner) {

    fun post(action: Runnable) {
        mainHandler.post { runWhenResumed(action) }
    }

    private fun runWhenResumed(action: Runnable) {
        val lifecycle = owner.lifecycle
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> action.run()
            lifecycle.currentState == Lifecycle.State.DESTROYED -> Unit
            else -> lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        lifecycle.removeObserver(this)
                        action.run()
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun of(owner: LifecycleOwner): LifecycleRunner = LifecycleRunner(owner)

        /**
         * Adds a step to [runner] that waits until [block], run once [owner] is resumed, resumes
         * the continuation it is given.
         */
        fun addAwaitStep(owner: LifecycleOwner, runner: Runner, block: (Continuation<Boolean>) -> Unit) {
            runner.addStep(object : Runner.Step {
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    of(owner).post(Runnable { block(continuation) })
                }
            })
        }
    }
}
