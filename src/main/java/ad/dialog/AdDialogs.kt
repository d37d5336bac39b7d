package ad.dialog

import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.data.model.ResultCallback2
import app.util.text.codec.StringDecoder
import viewType.ui.host.HostActivity

object AdDialogs {

    fun showAdDialog(config: AdDialogFragment.AdDialogArgs, activity: HostActivity, callback: ResultCallback2<AdEvent<AdRequest>>) {
        val tag = StringDecoder.StringDecoder2.decode(byteArrayOf(), 203) + config.adId
        AdDialogFragment
            .newInstance(config, callback)
            .show(activity, tag)
    }

    fun showAd(
        adId: String,
        activity: HostActivity,
        forInteraction: Boolean = true,
        callback: ResultCallback2<AdEvent<AdRequest>>
    ) {
        showAdDialog(
            config = AdDialogFragment.AdDialogArgs(adId, forInteraction, false, forInteraction),
            activity = activity,
            callback = callback
        )
    }
}
