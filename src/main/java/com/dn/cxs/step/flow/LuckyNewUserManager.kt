/*
 * Drains a shared queue of new-user flows one at a time. next pops flows until it finds one whose
 * shouldRun holds, runs it, and goes on only when that flow calls its end callback; start does
 * nothing while a flow is running. A flow leaves the queue before it runs, so a skipped or
 * finished flow never runs again.
 */
package com.dn.cxs.step.flow

/**
 * Runs the new-user flows of the run home one after another, in the order they were added: a
 * flow whose condition does not hold is skipped, and the next starts when one ends. Each added
 * flow runs once.
 */
class LuckyNewUserManager private constructor() {

    /** One step of the new-user chain. */
    interface Flow {
        /** Whether the flow applies to this user now. */
        fun shouldRun(): Boolean

        /** Runs the flow; it calls [onEnd] once when it is over. */
        fun run(onEnd: () -> Unit)
    }

    private val flows = ArrayDeque<Flow>()
    private var running = false

    fun addFlow(flow: Flow) {
        flows.addLast(flow)
    }

    fun start() {
        if (running) return
        next()
    }

    private fun next() {
        while (flows.isNotEmpty()) {
            val flow = flows.removeFirst()
            if (!flow.shouldRun()) continue
            running = true
            // ended turns any repeat end call into a no-op, so one flow cannot advance the queue
            // twice.
            var ended = false
            flow.run {
                if (!ended) {
                    ended = true
                    running = false
                    next()
                }
            }
            return
        }
        running = false
    }

    companion object {
        private val manager = LuckyNewUserManager()

        fun getInstance(): LuckyNewUserManager = manager
    }
}
