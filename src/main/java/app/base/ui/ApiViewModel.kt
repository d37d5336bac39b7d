package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base ViewModel with a small helper for one-shot suspend API calls.
 */
open class ApiViewModel : ViewModel() {
    /**
     * Launches [block] in the ViewModel scope and prints failures without crashing the process.
     */
    fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
        runCatching { block.invoke() }.onFailure { it.printStackTrace() }
    }
}
