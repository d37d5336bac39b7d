/*
 * Queues Runnables against a lifecycle owner and registers itself as an observer only when a task
 * has to wait.
 */
package app.shared.lib.core.runtime.context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs tasks for a lifecycle owner once it is started: at once when it already is, otherwise on
 * its next start. Tasks still waiting when the owner is destroyed are dropped.
 */
class LifeHolder(private val owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val pending = ArrayList<Runnable>()
    /**
     * Keeps the observer from being added twice.
     */
    private var observing = false

    fun post(task: Runnable) {
        val lifecycle = owner.lifecycle
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> return
            // When the owner is started or resumed, the task runs synchronously inside post.
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> task.run()
            else -> {
                pending.add(task)
                if (!observing) {
                    observing = true
                    lifecycle.addObserver(this)
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Copies the queue first, so a task that calls post or changes the queue while running
        // does not disturb this loop. The observer stays registered, so tasks queued while the
        // owner is stopped also run on its next start.
        val tasks = ArrayList(pending)
        pending.clear()
        tasks.forEach { it.run() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pending.clear()
        owner.lifecycle.removeObserver(this)
        observing = false
    }
}
