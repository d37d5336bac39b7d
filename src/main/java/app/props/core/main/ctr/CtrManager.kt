/*
 * Both fields are volatile, so other threads see each write; currentState is replaced whole,
 * because a Quad cannot change.
 */
package app.props.core.main.ctr

import app.props.core.main.config.model.Quad

/** The click-rate control's state: whether it runs, and its last four counters (null before any). */
object CtrManager {
    @Volatile
    var isRunning: Boolean = false

    @Volatile
    var currentState: Quad<Int, Int, Int, Int>? = null
}
