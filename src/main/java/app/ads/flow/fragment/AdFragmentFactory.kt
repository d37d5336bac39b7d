/*
 * Builds the ad screen for a flow and sets how it is shown. bindFragment turns off all four
 * transition animations and sets the page state. createFragment fetches the banner and splash ids
 * and wraps event tracking in the two status callbacks it hands to AdFragment. Banner events carry
 * the flow path's param, while splash events do not.
 */
package app.ads.flow.fragment

import androidx.fragment.app.Fragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.data.model.ResultCallback2
import app.text.decrypt.StringDecryptor
import app.core.ui.dialog.style.anim.AdTransitionAnimations as DefaultSpacing
import app.fragment.api.FragmentFactory as PageFragmentFactory
import app.base.callback.fragment.FragmentState as FragmentConfig
import app.base.callback.fragment.FlowEntry as FragmentParam
import app.launch.ReportDispatcher as EventTracker

class AdFragmentFactory : PageFragmentFactory {
    companion object {
        init {
            StringDecryptor.decryptClassName()
        }
    }

    override fun bindFragment(fragmentParam: FragmentConfig) {
        fragmentParam.run {
            setBounds(
                DefaultSpacing.noAnimation(),
                DefaultSpacing.noAnimation(),
                DefaultSpacing.noAnimation(),
                DefaultSpacing.noAnimation(),
            )
            markDirty(true)
            count = 17
        }
    }

    override fun createFragment(fragmentParam: FragmentParam): Fragment {
        // All ids and event names come from StringDecryptor. The path is captured so that banner
        // events can be tagged with its param.
        val placementId = StringDecryptor.splashAdId()
        val path = fragmentParam.flowPath
        return AdFragment.create(
            slotId = StringDecryptor.bannerAdId(),
            placementId = placementId,
            bannerCallback = ResultCallback2 { status: AdStatus? ->
                when (status) {
                    AdStatus.SHOW_SUCCESS -> {
                        EventTracker.trackWithParam(StringDecryptor.bannerShowEvent(), path.param)
                    }
                    AdStatus.CLICK -> {
                        // A single click fires three separate banner events, all with the same
                        // param.
                        EventTracker.trackWithParam(StringDecryptor.bannerClickEvent(), path.param)
                        EventTracker.trackWithParam(StringDecryptor.bannerClickDetailEvent(), path.param)
                        EventTracker.trackWithParam(StringDecryptor.bannerClickSummaryEvent(), path.param)
                    }
                    AdStatus.ERROR -> {
                        EventTracker.trackWithParam(StringDecryptor.bannerErrorEvent(), path.param)
                    }
                    else -> null
                }
            },
            splashCallback = ResultCallback2 { status: AdStatus? ->
                when (status) {
                    // Only show and click are tracked for the splash ad; its errors are ignored
                    // here.
                    AdStatus.SHOW_SUCCESS -> {
                        EventTracker.track(StringDecryptor.splashShowEvent())
                    }
                    AdStatus.CLICK -> {
                        EventTracker.track(StringDecryptor.splashClickEvent())
                    }
                    else -> null
                }
            },
        )
    }
}
