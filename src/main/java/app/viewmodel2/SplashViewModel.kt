/*
 * Reports splash loading as a percentage of a timeout through progress, restarting the count on
 * each loadTimeout call.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.base.binding.StateViewModel
import app.util2.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashViewModel : StateViewModel() {
    private var loadJob: Job? = null
    val progress = MutableLiveData<Float>()

    fun loadTimeout(timeout: Long) {
        // Cancelling first keeps two loops from writing progress at once.
        loadJob?.cancel()

        loadJob = launch(this) {
            val startTime = System.currentTimeMillis()
            delay(100)
            // Publish the elapsed share of the timeout in percent every 100 ms until it runs out
            var elapsed = System.currentTimeMillis() - startTime
            while (elapsed < timeout) {
                // With timeout 2000 and elapsed 500 this posts 25; the loop ends before 100 is
                // reached, and a timeout of zero or less never enters it.
                progress.value = elapsed * 100f / timeout
                delay(100)
                elapsed = System.currentTimeMillis() - startTime
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }
}
