/*
 * Opens the ad activity only when the given context is a live, resumed FragmentActivity, and logs
 * the status reported back by the launcher. Each failed check returns without launching; the null
 * and wrong-type cases log a warning first, while destroyed, finishing or not-resumed activities
 * return silently.
 */
package app.ad.manager

import ad.dialog.AdLauncher
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.crash.report.DebugLog
import app.data.model.ResultCallback2
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.text.decrypt.StringDecryptor
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdOpener {
    init {
        StringDecoder.decode(byteArrayOf(), 192)
    }

    fun openAdActivity(context: Context?) {
        if (context == null) {
            DebugLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 139),
                StringDecoder.decode(byteArrayOf(), 136)
            )
            return
        }

        if (context !is FragmentActivity) {
            DebugLog.logWarning(
                StringDecoder2.decode(byteArrayOf(), 165),
                StringDecoder2.decode(byteArrayOf(), 73) + context +
                        StringDecoder.decode(byteArrayOf(), 237)
            )
            return
        }

        if (context.isDestroyed || context.isFinishing) {
            return
        }

        // Requiring RESUMED means an activity that is started but paused or in the background does
        // not launch the ad.
        if (context.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        val adParams = AdActivity.AdParams(StringDecryptor.adParamName())
        // The params go to the launcher with enabled turned off, alongside the true flag and the
        // status logger.
        adParams.enabled = false

        AdLauncher.launchAdWithStatus(
            context,
            adParams,
            true,
            AdStatusLogger
        )
    }

    private object AdStatusLogger : ResultCallback2<AdStatus?> {
        /**
         * The status may be null and is appended to the log message as is.
         */
        override fun accept(status: AdStatus?) {
            DebugLog.logWarning(
                StringDecoder2.decode(byteArrayOf(), 250),
                StringDecryptor.statusLogPrefix() + StringDecoder.decode(byteArrayOf(), 211) + status
            )
        }
    }
}
