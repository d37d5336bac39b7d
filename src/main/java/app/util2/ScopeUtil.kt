/*
 * Runs the block in the ViewModel's viewModelScope and prints any Throwable it throws instead of
 * letting it propagate; the returned Job can cancel it.
 */
package app.util2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> launch(viewModel: ViewModel,
    block: suspend () -> T
): Job {
    return viewModel.viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
