/*
 * Gates the launch of a GateApi dialog behind Precondition. When the check fails, launch logs the
 * attempt, shows a toast and returns. Otherwise it wraps the dialog, fragment manager, tag and
 * callback in a Runnable and posts it through a LifeHolder built from the constructor's lifecycle
 * owner. When that runnable runs, it enters the dialog and passes every emitted Int to the
 * callback.
 */
package app.ad.reward.dialog

import app.client.core.main.StringIds
import app.client.core.main.check.Precondition
import ui.toast.ToastHelper as Notifier
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringUnscrambler
import app.shared.lib.core.channel.GateApi
import app.logging.LogManager as Logger
import app.fragment.router.AppContext as AppHolder
import app.shared.lib.core.runtime.context.LifeHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.LifecycleOwner as AccountService
import androidx.fragment.app.FragmentManager as HostActivity

class GateLauncher (private var service: AccountService) {

    companion object {
        /**
         * Fetches a logger on each call instead of keeping one.
         */
        private fun createHelper() = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 56))
    }

    private val appContext = AppHolder.application
    /**
     * Built once per launcher, so every launch posts through this same holder.
     */
    private var helper = LifeHolder(service)

    fun launch(dialog: GateApi, fragmentManager: HostActivity, tag: String, callback: (Int) -> Unit) {
        // When the precondition fails, the attempt is only logged and reported to the user
        if (!Precondition.isSatisfied()) {
            createHelper().debug(StringUnscrambler.decode(byteArrayOf(), 210))
            Notifier.show(appContext.getString(StringIds.checkFailedMessage))
            return
        }
        // Nothing is entered here; the dialog opens only when the holder runs the posted runnable.
        GateRunnable(dialog, fragmentManager, tag, callback).also {
            helper.post(it)
        }
    }


    private class GateRunnable(
            private val activity: GateApi,
            private val host: HostActivity,
            private val text: String,
            private val call: (Int) -> Unit
    ) : Runnable {
        override fun run() {
            // Only onNext is handled, so each emitted result code goes straight to the caller's
            // callback.
            activity.enter(host, text).subscribeBy(onNext = {
                call(it)
            })
        }
    }
}
