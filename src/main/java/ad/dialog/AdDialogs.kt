/*
 * Shows an ad dialog fragment through a fragment manager: showAd builds the dialog arguments from
 * an ad position and hands them to showAdDialog, which builds a tag and shows the fragment.
 */
package ad.dialog

import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.data.model.ResultCallback2
import app.util.text.codec.strings.StringDecoder2
import androidx.fragment.app.FragmentManager as HostActivity

object AdDialogs {

    fun showAdDialog(config: AdDialogFragment.AdDialogArgs, activity: HostActivity, callback: ResultCallback2<AdEvent<AdRequest>>) {
        // The tag ends with the ad id, so dialogs for different ads get different tags.
        val tag = StringDecoder2.decode(byteArrayOf(), 203) + config.adId
        AdDialogFragment
            .create(config, callback)
            .show(activity, tag)
    }

    fun showAd(
        adPosition: String,
        fragmentManager: HostActivity,
        forInteraction: Boolean = true,
        callback: ResultCallback2<AdEvent<AdRequest>>
    ) {
        // forInteraction fills both the second and fourth argument positions, and the third is
        // always false.
        showAdDialog(
            config = AdDialogFragment.AdDialogArgs(adPosition, forInteraction, false, forInteraction),
            activity = fragmentManager,
            callback = callback
        )
    }
}
