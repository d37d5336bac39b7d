/*
 * Extends a collector of cached RPG data to handle upstream failures. It logs the error's message
 * to a named logger when VersionCheck allows it for Build.VERSION_CODES.BASE, then emits an
 * ErrorResult so collectors still receive a value.
 */
package app.marker

import android.os.Build
import com.app.feature.game.rpg.model.RpgData
import com.base.lib.core.common.cache.CacheValue
import com.base.lib.core.common.cache.result.ErrorResult
import app.logging.LogManager
import app.logging.VersionCheck
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

object FlowErrorLogger {

    /** Logs the failure and emits an error result in place of the failed data. */
    suspend fun FlowCollector<CacheValue<RpgData>>.logError(error: Throwable) {
        if (VersionCheck.isSdkAtLeast(Build.VERSION_CODES.BASE)) {
            // The logger name ends with the simple name of the FlowCollector interface rather than
            // the receiver's class, so every caller logs under the same name; a null message is
            // passed on as null.
            LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 248) + FlowCollector::class.java.simpleName)
                .error(error.message?.toString())
        }
        // Runs whether or not logging ran, and carries fixed decoded text instead of the
        // throwable's message, so the cause itself reaches only the log.
        emit(ErrorResult(StringDecoder.decode(byteArrayOf(), 115)))
    }
}
