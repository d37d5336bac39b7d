/*
 * A single instance exposes the remote settings as read-only LiveData.
 */
package com.walk.remote.sdk.repo.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.util.common.helper.Resource
import app.core.util.common.helper.Value
import com.walk.remote.sdk.model.SuspenseConfig

/** The walk module's remote settings; until a remote one comes, the defaults are given. */
class ConfigRepository private constructor() {
    /**
     * Starts as a Value holding the default config, a 60-second delay, so an observer gets a value
     * at once.
     */
    private val suspenseConfig = MutableLiveData<Resource<SuspenseConfig>>(Value(SuspenseConfig()))

    fun getSuspenseConfig(): LiveData<Resource<SuspenseConfig>> = suspenseConfig

    companion object {
        private val repository = ConfigRepository()

        fun getInstance(): ConfigRepository = repository
    }
}
