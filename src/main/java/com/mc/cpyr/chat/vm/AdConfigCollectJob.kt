package com.mc.cpyr.chat.vm

import app.core.common.lib.base.cache.CacheValue
import kotlinx.coroutines.flow.Flow

suspend fun AdConfigCollectJob(adConfigsSharedFlow: Flow<CacheValue>) {
    adConfigsSharedFlow.collect(
        AdConfigCollector()
    )
}
