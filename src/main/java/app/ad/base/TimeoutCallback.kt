/*
 * Runs a cancellable countdown for subclasses: startTimer launches a coroutine that waits the
 * given time and then calls onTimeout, and cancelTimer stops it before that.
 */
package app.ad.base

import app.logging2.Logger
import app.logging2.ext.logI
import app.network.http.ScopeHelper
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringUnmasker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Callback có timeout
 * Gọi onTimeout nếu bộ đếm chưa bị hủy khi hết thời gian quy định
 */
abstract class TimeoutCallback {

    var timeoutJob: Job? = null

    fun startTimer(timeoutMillis: Long) {
        Logger.logI(
            StringUnmasker.decode(byteArrayOf(), 23),
            StringUnmasker.decode(byteArrayOf(), 11) + timeoutMillis
        )

        // The previous countdown is cancelled first, so a restart does not leave the old one
        // running.
        timeoutJob?.cancel()

        // A zero or negative time starts no countdown, so startTimer(0) only cancels the old one.
        if (timeoutMillis <= 0) return

        timeoutJob = ScopeHelper.launch {
            // delay is cancellable, so cancelling the job before it ends skips onTimeout.
            delay(timeoutMillis)
            Logger.logI(StringDecoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 216))
            onTimeout()
        }
    }

    fun cancelTimer() {
        if (timeoutJob == null) return
        Logger.logI(StringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 40))
        timeoutJob?.cancel()
        timeoutJob = null
    }

    abstract fun onTimeout()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 49)
        }
    }
}
