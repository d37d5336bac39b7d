/*
 * Receives read-count results for chat items and ignores every emitted value.
 */
package app.chat.list.viewmodel

import app.network.result.CacheValue
import kotlinx.coroutines.flow.FlowCollector

class ReadStateCollector : FlowCollector<CacheValue<Int?>?> {
    override suspend fun emit(value: CacheValue<Int?>?) {
        // The result is not used.
    }
}
