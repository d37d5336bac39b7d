/*
 * Suspends the step and runs builder on the owner's life queue with a wrapped continuation.
 */
package app.ui.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import app.ui.LifeOwner
import app.flow.step.ContStep
import app.flow.step.ContinuationWrapper

internal class ResumedAltStep(
    private val owner: LifeOwner,
    private val builder: (Continuation<Boolean>) -> Unit,
) : ContStep() {
    override suspend fun runBlock(): Any? = suspendCoroutine<Boolean> {
        val wrapper = ContinuationWrapper(it)
        // The coroutine stays suspended until resumed, which can only happen through the wrapper
        // given to builder.
        owner.lifeQueue.post {
            builder(wrapper)
        }
    }
}
