package app.ui.support

import kotlin.coroutines.Continuation
import app.ui.LifeHolder
import app.ui.LifeOwner
import app.flow.ContinuationRunner
import app.flow.step.ContStep

val LifeOwner.lifeQueue: LifeHolder
    get() {
        // Installs the queue once; if another thread wins the race, its queue is returned on the next pass.
        while (true) {
            (holderRef().get() as? LifeHolder)?.let { return it }
            val holder = LifeHolder(this)
            // Losing the CAS drops this holder; the next pass returns the winner's.
            if (holderRef().compareAndSet(null, holder)) return holder
        }
    }

fun LifeOwner.resumedContStep(
    runner: ContinuationRunner,
    block: (Continuation<Boolean>) -> Unit,
): ContStep {
    val step = ResumedAltStep(this, block)
    runner.run(step)
    return step
}
