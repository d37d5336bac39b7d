/*
 * Hosts an ad inside a fragment. newInstance puts the ad position in the arguments and stores the
 * status callback in a field. onViewCreated then asks AdManager to load the ad for that position
 * into the binding's container, tied to the view lifecycle. Each status the loader delivers goes
 * to the callback first, and then CLICK, CLOSE or ERROR closes the host activity.
 */
package app.ad.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.holder.ImageItemHolder
import app.data.model.ResultCallback2
import app.ads.loader.core.AdManager
import app.host.view.ViewHosts
import app.base.common.stat.keys.FlowEvents
import app.host.activity.AdHostActivity
import com.base.core.app.ui.page.BaseBindingFragment
import app.flow.ad.databinding.AdFragmentBinding
import app.flow.core.log.impl.Loggers
import app.util.text.codec.strings.StringDecoder as StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdFragment : BaseBindingFragment<AdFragmentBinding>() {

    /**
     * requireArguments throws if no arguments are set, and a missing key yields an empty string
     * rather than null.
     */
    private val adPosition: String get() = requireArguments().getString(KEY_AD_POSITION).orEmpty()

    /**
     * The callback is kept only in this field, not in the arguments. A fragment created without
     * newInstance, including one the framework recreates, keeps this no-op and reports nothing.
     */
    private var statusCallback: ResultCallback2<AdStatus> = EmptyStatusCallback

    private object EmptyStatusCallback : ResultCallback2<AdStatus> {
        override fun accept(data: AdStatus) {}
    }

    companion object {
        private const val KEY_AD_POSITION = "ad_position"

        init {
            // Runs once when the fragment class is initialised.
            FlowEvents.prepareAdFragment()
        }

        fun newInstance(adPosition: String, statusCallback: ResultCallback2<AdStatus>): AdFragment {
            val args = Bundle()
            val fragment = AdFragment()
            args.putString(KEY_AD_POSITION, adPosition)
            fragment.arguments = args
            fragment.statusCallback = statusCallback
            return fragment
        }
    }

    /**
     * AdHostActivity is closed through its own dismiss, and any other activity is finished. When
     * the fragment has no activity, activity is null and nothing happens.
     */
    private fun closeHost() {
        val activity = activity
        when (activity) {
            is AdHostActivity -> activity.dismiss()
            else -> activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): AdFragmentBinding {
        return AdFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManager.getInstance().loadAdWithOptions(
            adPosition,
            ViewHosts.forGroup(binding.container),
            viewLifecycleOwner, ImageItemHolder()) { data ->
            Loggers.adLogger().d(StringDecryptor.decode(byteArrayOf(), 89) + data)
            // The callback is called before the host closes, so statuses that end the page are
            // still reported.
            statusCallback.accept(data.status)
            // SHOW_SUCCESS and any other status leave the page open. CLICK, CLOSE and ERROR all
            // close it.
            when (data.status) {
                AdStatus.CLICK -> {
                    closeHost()
                }

                AdStatus.CLOSE, AdStatus.ERROR -> {
                    closeHost()
                }

                else -> {}
            }
        }
    }
}
