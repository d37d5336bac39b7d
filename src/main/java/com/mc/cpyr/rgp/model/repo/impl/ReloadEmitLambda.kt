/*
 * Emits one CacheValue.ErrorResult, built from StringDecoder output, into a message-item flow
 * collector when called with a failure.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.api.model.MessageItem
import app.network.result.CacheValue
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<CacheValue<List<MessageItem>>>.reloadEmit(cause: Throwable) {
	emit(CacheValue.ErrorResult(StringDecoder.decode(byteArrayOf(), 86)))
}
