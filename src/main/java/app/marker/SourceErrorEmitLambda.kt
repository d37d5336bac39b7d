/*
 * Handles a failure in an untyped flow by logging the throwable's message under a decoded tag and
 * emitting an error result to the same collector.
 */
package app.marker

import app.network.result.CacheValue
import app.logging.LogManager
import app.logging.VersionCheck
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import kotlinx.coroutines.flow.FlowCollector

// Logs a failed flow and emits an error result in its place.
object SourceErrorEmitLambda {
    suspend operator fun invoke(emit: FlowCollector<CacheValue<Any>>, error: Throwable) {
        // Logging runs only when this version check passes; the error result is emitted either
        // way.
        if (VersionCheck.isSdkAtLeast(1)) {
            LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 93) + FlowCollector::class.java.simpleName).error(error.message)
        }

        emit.emit(CacheValue.ErrorResult(StringDecoder2.decode(byteArrayOf(), 127)))
    }
}
