package com.dn.core.lib.base.runtime

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

/**
 * A chain of suspending steps run in a coroutine scope: each step's result says whether the
 * chain goes on; when the chain is over (all steps or one ended with false) the end action runs.
 * While a chain with a tag runs, another with the same tag does not start.
 */
class Runner internal constructor(private val scope: CoroutineScope) {

    interface Step {
        suspend fun execute(): Boolean
    }

    /**
     * Hands a dialog's button code to the waiting step once: any code but
     * Activity.RESULT_CANCELED (0, the dialog closed) goes on.
     */
    class StepResult(private val continuation: Continuation<Boolean>) {
        private var done = false

        fun complete(result: Int) {
            if (done) return
            done = true
            continuation.resume(result != Activity.RESULT_CANCELED)
        }
    }

    private val steps = mutableListOf<Step>()
    private var endAction: Runnable? = null
    private var tag: String? = null

    fun setEndAction(action: Runnable) {
        endAction = action
    }

    fun setTag(value: String) {
        tag = value
    }

    fun getDefaultTag(): String = "runner:default"

    fun addStep(step: Step) {
        steps.add(step)
    }

    internal fun launch() {
        val key = tag
        if (key != null && !running.add(key)) return
        scope.launch {
            try {
                for (step in steps.toList()) {
                    if (!step.execute()) break
                }
                endAction?.run()
            } catch (e: CancellationException) {
                throw e
            } finally {
                if (key != null) running.remove(key)
            }
        }
    }

    internal companion object {
        val running = mutableSetOf<String>()
    }
}

/** Builds a [Runner] with [block] and starts it in [scope]. */
fun runner(scope: CoroutineScope, block: Runner.() -> Unit): Runner =
    Runner(scope).apply(block).also { it.launch() }
