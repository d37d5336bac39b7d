/*
 * Turns a callback-style step into a suspending one. It first waits for the resumed state, then
 * suspends until the callback resumes the continuation, and returns that Boolean as the step's
 * result.
 */
package app.base.core.common.support.ui.step

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.dn.vi.app.base.helper.ContinuationRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step to [runner]: once [owner] is resumed the step hands its continuation to [block], and
 * the run goes on when block resumes it (false stops the run).
 */
fun runResumed(owner: LifecycleOwner, runner: ContinuationRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep(object : ContinuationRunner.ContStep() {
        override suspend fun runSuspendBody(): Any? {
            // The empty block only makes the call suspend until owner is at least resumed.
            owner.withResumed { }
            // If block never resumes the continuation, the step stays suspended.
            return suspendCoroutine<Boolean> { block(it) }
        }
    })
}
