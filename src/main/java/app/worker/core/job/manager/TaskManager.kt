/*
 * A single shared holder for the current task. topTask is volatile, so a write on one thread is
 * seen by later reads on other threads.
 */
package app.worker.core.job.manager

/** The job queue: the task on top (null when none) and its items. */
class TaskManager private constructor() {
    @Volatile
    var topTask: Task? = null

    class Task(val items: List<Any>)

    companion object {
        private val INSTANCE = TaskManager()

        fun getInstance(): TaskManager = INSTANCE
    }
}
