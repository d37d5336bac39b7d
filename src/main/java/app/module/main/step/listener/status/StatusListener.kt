/*
 * One callback that carries the state string and the hint text together.
 */
package app.module.main.step.listener.status

/** Told the state of the online red packets (a TaskItem2 state) and the hint to show for it. */
interface StatusListener {
    fun onStatus(status: String, hint: String)
}
