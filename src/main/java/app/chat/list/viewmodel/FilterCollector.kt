/*
 * Receives flag-observation results for the conversation filter and ignores every emitted value.
 */
package app.chat.list.viewmodel

import app.network.result.CacheValue
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector : FlowCollector<CacheValue<Boolean?>?> {
    override suspend fun emit(value: CacheValue<Boolean?>?) {
        // The result is not used.
    }
}
