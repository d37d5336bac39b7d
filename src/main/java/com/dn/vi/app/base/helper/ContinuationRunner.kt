/*
 * Runs its steps in insertion order inside one suspending start call. start iterates a copy of the
 * list, so a step added during a run waits for the next start. Each run ends in one of four ways:
 * completed; stopped, by a false step or by cancellation, which is rethrown after the callback;
 * failed, by any other exception when onFail is set; or that exception thrown to the caller.
 */
package com.dn.vi.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

/**
 * Runs suspending steps one after another: a step that ends with false stops the run (the
 * stopped callback), and when every step has ended with true the completed callback runs. A
 * cancelled run counts as stopped.
 */
class ContinuationRunner private constructor() {

    /** One step; its result says whether the run goes on. */
    abstract class ContStep {
        /** The step's work; any result but false lets the run go on. */
        open suspend fun runSuspendBody(): Any? = true

        /**
         * Only a literal false stops the run; true, null, Unit or any other object lets it go on.
         */
        open suspend fun execute(): Boolean = runSuspendBody() != false
    }

    /** Hands a step's result to the waiting step once. */
    open class StepContinuation(private val continuation: Continuation<Boolean>) {
        /**
         * resumed turns later resume calls into no-ops, since a Continuation may be resumed only
         * once.
         */
        private var resumed = false

        fun resume(value: Boolean) {
            if (resumed) return
            resumed = true
            continuation.resume(value)
        }
    }

    class ContinuationWrapper(continuation: Continuation<Boolean>) : StepContinuation(continuation)

    private val steps = mutableListOf<ContStep>()
    private var completed: (() -> Unit)? = null
    private var stopped: (() -> Unit)? = null
    private var failed: (() -> Unit)? = null

    /** A step's time limit as its callers set it; nothing in the tree reads it, each step runs until it ends. */
    var stepTimeout = 0L

    fun setOnCompleted(block: () -> Unit) {
        completed = block
    }

    fun setOnStopped(block: () -> Unit) {
        stopped = block
    }

    fun onFinish(block: () -> Unit) = setOnCompleted(block)

    fun onCancel(block: () -> Unit) = setOnStopped(block)

    /** Runs when a step ends with an error instead of a result; without it the error goes on to the caller. */
    fun onFail(block: () -> Unit) {
        failed = block
    }

    fun addStep(step: ContStep) {
        steps.add(step)
    }

    suspend fun start() {
        try {
            for (step in steps.toList()) {
                if (!step.execute()) {
                    stopped?.invoke()
                    return
                }
            }
        } catch (e: CancellationException) {
            stopped?.invoke()
            throw e
        } catch (e: Exception) {
            val onFailed = failed ?: throw e
            onFailed()
            return
        }
        completed?.invoke()
    }

    companion object {
        fun create(): ContinuationRunner = ContinuationRunner()
    }
}
