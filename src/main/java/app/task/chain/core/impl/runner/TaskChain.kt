/*
 * Built with create, filled in order with add, and run with start. start awaits each task in turn
 * in the calling coroutine.
 */
package app.task.chain.core.impl.runner

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs suspending tasks one after another. A task that answers anything but `true` ends the chain.
 */
class TaskChain private constructor() {

    /** One step of a chain. */
    abstract class Task {
        abstract suspend fun execute(): Any?
    }

    /** Hands on the first result only; a task's later answers are dropped. */
    class ResultContinuation<T>(private val delegate: Continuation<T>) : Continuation<T> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<T>) {
            // Only the first resumeWith passes through, even when calls race from different
            // threads.
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            }
        }
    }

    private val tasks = mutableListOf<Task>()

    fun add(task: Task): TaskChain {
        tasks.add(task)
        return this
    }

    suspend fun start() {
        // Iterates over a snapshot, so tasks added while the chain runs wait for the next start.
        for (task in tasks.toList()) {
            // Only a Boolean true goes on to the next task. For example, with the results true,
            // null, true, only the first two tasks run.
            if (task.execute() != true) {
                return
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so chains come only from here.
         */
        fun create(): TaskChain = TaskChain()
    }
}
