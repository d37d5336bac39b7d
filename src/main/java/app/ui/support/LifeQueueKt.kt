package app.ui.support

import kotlin.coroutines.Continuation
import app.ui.LifeHolder
import app.ui.LifeNode
import app.ui.LifeQueue
import app.flow.ContinuationRunner
import app.flow.step.ContStep

val LifeQueue.lifeQueue: LifeHolder
    get() {
        // Installs the queue once; if another thread wins the race, its queue is returned on the next pass.
        while (true) {
            // The ref holds a LifeNode wrapper; its data is the installed holder.
            val node = holderRef().get() as? LifeNode<LifeHolder>
            node?.let { return it.data }
            val holder = LifeHolder(this)
            val holderNode = HolderNode(holder)
            // Losing the CAS drops this holder, and the loop reads the winner's node.
            if (holderRef().compareAndSet(null, holderNode)) return holder
        }
    }

/**
 * Hands the step to runner before returning it.
 */
fun LifeQueue.resumedContStep(
    runner: ContinuationRunner,
    block: (Continuation<Boolean>) -> Unit,
): ContStep {
    val step = ResumedStep(this, block)
    runner.run(step)
    return step
}
