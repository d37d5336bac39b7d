package app.ad.reward.dialog

import app.client.core.main.StringIds
import app.client.core.main.check.Precondition
import app.client.core.main.notice.Notifier
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringUnscrambler
import app.shared.lib.core.channel.GateApi
import app.logging.Logger
import app.shared.lib.core.runtime.context.AppHolder
import app.shared.lib.core.runtime.context.LifeHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import platform.services.AccountService
import platform.ui.host.HostActivity

class GateLauncher (private var service: AccountService) {

    companion object {
        private fun createHelper() = Logger.tag(StringDecoder.decode(byteArrayOf(), 56))
    }

    private val appContext = AppHolder.application()
    private var helper = LifeHolder(service)

    fun launch(activity: GateApi, host: HostActivity, text: String, call: (Int) -> Unit) {
        // When the precondition fails, the attempt is only logged and reported to the user
        if (!Precondition.isSatisfied()) {
            createHelper().log(StringUnscrambler.decode(byteArrayOf(), 210))
            Notifier.show(appContext.getString(StringIds.checkFailedMessage))
            return
        }
        GateRunnable(activity, host, text, call).also {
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
            activity.enter(host, text).subscribeBy(onNext = {
                call(it)
            })
        }
    }
}
