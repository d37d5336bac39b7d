/*
 * Flow collector whose emit accepts any cache value and does nothing with it.
 */
package com.mc.cpyr.chat.vm

import app.network.result.CacheValue
import kotlinx.coroutines.flow.FlowCollector

class AdConfigCollector : FlowCollector<CacheValue<*>> {
    override suspend fun emit(value: CacheValue<*>) {
        // Collected values are ignored.
    }

}
