/*
 * Shared singleton state that observers can watch through startState.
 */
package app.scroll.safe

import androidx.lifecycle.MutableLiveData

/** The risk-control state: whether its check started, and the parameters it was given. */
object SafeManager {
    val startState = MutableLiveData<Boolean>()

    /**
     * Volatile, so a write on one thread is seen by readers on others. The fields inside the
     * params object are plain vars.
     */
    @Volatile
    var safeCtrParams: SafeCtrParams? = null

    data class SafeCtrParams(var startLR: Boolean = false, var checkStatus: Int = 0, var danger: Int = 0)
}
