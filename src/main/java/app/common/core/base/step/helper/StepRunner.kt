/*
 * Runs a chain of suspending steps in order inside one coroutine, stopping at the first step that
 * answers false. Steps are collected with add, and the runner extension builds a runner with them
 * and launches start in the caller's scope. StepContinuation lets a step that waits on a callback
 * hand its answer to the suspended coroutine once.
 */
package app.common.core.base.step.helper

import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs steps one after another: each step answers true to go on to the next one, or false to stop
 * the run there.
 */
class StepRunner private constructor() {
    private val steps = ArrayList<Step>()

    abstract class Step {
        /** Does this step's work; true lets the next step run. */
        abstract suspend fun execute(): Boolean
    }

    /** Hands a step's answer to its waiting coroutine; only the first answer counts. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(goOn: Boolean) {
            // compareAndSet lets only the first answer through, since resuming a continuation
            // twice throws IllegalStateException.
            if (resumed.compareAndSet(false, true)) {
                continuation.resume(goOn)
            }
        }
    }

    fun add(step: Step): StepRunner {
        steps.add(step)
        return this
    }

    /** Runs the steps in the order they were added until one answers false or all have run. */
    suspend fun start() {
        // Iterates a copy, so a step added while another step runs neither joins this run nor
        // throws ConcurrentModificationException.
        for (step in ArrayList(steps)) {
            if (!step.execute()) return
        }
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}

/** Builds a [StepRunner] with [block] and runs its steps in this scope. */
fun kotlinx.coroutines.CoroutineScope.runner(block: StepRunner.() -> Unit) {
    launch { StepRunner.create().apply(block).start() }
}
