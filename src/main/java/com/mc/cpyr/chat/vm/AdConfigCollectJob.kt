/*
 * Suspends the caller while draining the given flow, discarding every value it emits.
 */
package com.mc.cpyr.chat.vm

import app.network.result.CacheValue
import kotlinx.coroutines.flow.Flow

suspend fun AdConfigCollectJob(adConfigsSharedFlow: Flow<CacheValue<*>>) {
    adConfigsSharedFlow.collect(
        AdConfigCollector()
    )
}
