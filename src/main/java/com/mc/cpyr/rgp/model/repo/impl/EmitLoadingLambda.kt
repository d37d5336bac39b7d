/*
 * Emits a single CacheValue.ErrorResult, with text from StringDecoder, into a group-session flow
 * collector whenever it is called with a failure.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.api.model.GroupSession
import app.network.result.CacheValue
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CacheValue<List<GroupSession>>>.emitLoading(cause: Throwable) {
	emit(CacheValue.ErrorResult(StringDecoder.decode(byteArrayOf(), 231)))
}
