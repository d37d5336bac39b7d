/*
 * Shows a banner ad and a splash ad on one screen and closes the host activity when the banner
 * ends. The companion factory puts the two ad ids into the arguments Bundle and sets two status
 * callbacks. onViewCreated then starts both loads against the view lifecycle and wires up the
 * close button. Every banner status, including a close tap, goes to the banner callback before the
 * activity is finished. Splash statuses only reach their callback and clear the splash background
 * once the ad is shown.
 */
package app.ads.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.data.model.ResultCallback2
import app.ads.loader.core.AdManager
import app.sdk.helper.DebouncedClicks
import app.ui.holder.ImageItemHolder
import app.host.view.ViewHosts
import app.text.decrypt.StringDecryptor
import app.common.base.binding.BaseBindingFragment
import app.launch.ReportDispatcher as Analytics
import app.feature.main.R
import app.feature.main.databinding.BalanceListener
import app.util.text.codec.strings.StringDecoder

class AdFragment : BaseBindingFragment<BalanceListener>() {
    /**
     * Read from the arguments on every access. requireArguments throws if the fragment has no
     * Bundle, and a missing key gives an empty id.
     */
    private val slotId: String get() = requireArguments().getString(KEY_SLOT_ID).orEmpty()
    private val placementId: String get() = requireArguments().getString(KEY_PLACEMENT_ID).orEmpty()

    /**
     * Defaults to a no-op. Only create replaces it, and it is not stored in the Bundle, so an
     * instance the system rebuilds reports to the no-op defaults.
     */
    private var bannerCallback: ResultCallback2<AdStatus> = ResultCallback2 { }

    private var splashCallback: ResultCallback2<AdStatus> = ResultCallback2 { }

    companion object {
        private const val KEY_SLOT_ID = "slot_id"
        private const val KEY_PLACEMENT_ID = "placement_id"

        // Runs the string decoder once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 108)
        }

        // 创建新的AdFragment实例
        fun create(
            slotId: String,
            placementId: String,
            bannerCallback: ResultCallback2<AdStatus>,
            splashCallback: ResultCallback2<AdStatus>
        ): AdFragment {
            val fragment = AdFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SLOT_ID, slotId)
                    putString(KEY_PLACEMENT_ID, placementId)
                }
                this.bannerCallback = bannerCallback
                this.splashCallback = splashCallback
            }
            return fragment
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): BalanceListener {
        return BalanceListener.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loads use binding, so they must run after the view exists. The banner is requested
        // before the splash ad.
        loadAds()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        // The banner callback receives CLOSE before the activity is asked to finish.
        DebouncedClicks.setOnDebouncedInvokeListener(binding.closeButton) {
            bannerCallback.accept(AdStatus.CLOSE)
            finishActivity()
        }
    }

    private fun loadAds() {
        loadBannerAd()
        loadSplashAd()
    }

    private fun loadBannerAd() {
        AdManager.getInstance().loadAdWithOptions(
            slotId,
            ViewHosts.forGroup(binding.bannerContainer),
            viewLifecycleOwner,
            ImageItemHolder(),
        ) { result ->
            Analytics.instance.logEvent("${StringDecoder.decode(byteArrayOf(), 84)}${StringDecryptor.bannerErrorEvent()}:$result")
            // The status reaches the callback first. ERROR, CLICK and CLOSE then end the whole
            // screen; other statuses leave it open.
            bannerCallback.accept(result.status)
            when (result.status) {
                AdStatus.ERROR -> finishActivity()
                AdStatus.CLICK -> finishActivity()
                AdStatus.CLOSE -> finishActivity()
                else -> {}
            }
        }
    }

    private fun loadSplashAd() {
        AdManager.getInstance().loadAdWithOptions(
            placementId,
            ViewHosts.forGroup(binding.splashContainer),
            viewLifecycleOwner,
        ) { result ->
            Analytics.instance.logEvent("${StringDecoder.decode(byteArrayOf(), 69)}$result")
            // Unlike the banner, no splash status finishes the activity.
            splashCallback.accept(result.status)
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> {
                    binding.splashContainer.setBackgroundResource(R.color.transparent)
                }
                else -> {}
            }
        }
    }

    private fun finishActivity() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }
}
