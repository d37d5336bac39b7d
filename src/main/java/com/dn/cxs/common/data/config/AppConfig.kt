/*
 * Asks the coins server for user config at most once at a time, on the main thread, saves a
 * non-null answer and returns the saved holder's LiveData.
 */
package com.dn.cxs.common.data.config

import androidx.lifecycle.LiveData
import app.http.repository.PopupScenesPreFragment
import app.http.repository.RunRepository
import app.network.model.CoinsPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The run home's user state: the coins server's answer, asked once per process and kept. */
object AppConfig {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set before launching, so repeated calls during a request start no second one.
     */
    private var requested = false

    fun getUserInfoLiveData(): LiveData<CoinsPayload> {
        if (!requested) {
            requested = true
            scope.launch {
                val payload = RunRepository().requestUserConfig()
                // A null answer clears the flag, so the next call asks again.
                if (payload != null) PopupScenesPreFragment.save(payload) else requested = false
            }
        }
        // Returned at once, before the request finishes.
        return PopupScenesPreFragment.liveData()
    }
}
