/*
 * Shows a plaque ad in the fragment's container and leaves the screen when the ad closes, fails or
 * the close button is tapped. The companion factory stores the space key in the arguments bundle
 * and keeps the observer and flow path as plain fields. onActivityCreated reads the key, loads the
 * enabled flag, sends a report and widens the root view to the screen width. After a one-second
 * delay it asks AdManager to load into flContainer and forwards each status to the observer. ERROR
 * and CLOSE also run closeAd.
 */
package app.ads.flow.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.loader.core.AdManager
import app.ad.presenter.state.AdEvent as AdResult
import app.ad.presenter.request.AdRequest as AdInfo
import app.ad.presenter.request.AdStatusObserver
import app.host.view.GroupHost
import app.data.model.ResultCallback2 as ResultCallback
import app.sdk.helper.DebouncedClicks
import app.text.decrypt.StringDecryptor
import app.host.activity.AdHostActivity
import app.common.base.binding.BaseBindingFragment
import app.base.android.util.helper.display.ScreenUtils as DensityUtil
import com.dn.core.lib.base.runtime.RuntimeParams as AppSettingsStore
import app.flow.core.log.impl.Loggers as LogProvider
import app.lifecycle.tracker.ActivityTracker
import app.launch.ReportDispatcher
import app.feature.common.service.ServiceRegistry
import app.feature.ui.databinding.PlaqueAdBinding
import app.util.text.codec.strings.StringDecoder2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class PlaqueAdFragment : BaseBindingFragment<PlaqueAdBinding>() {

    /**
     * This is set only by newInstance and is not saved in the arguments, so a fragment the system
     * recreates has it null and every callback is skipped.
     */
    private var listener: AdStatusObserver? = null

    private var flowPath: FlowPath? = null

    /**
     * closeAd passes this to finishAllActivities; it stays false if closeAd runs before
     * onActivityCreated reads the runtime setting.
     */
    private var enabled: Boolean = false

    companion object {
        val argumentKey = StringDecryptor.argumentName()
        val tagKey = StringDecryptor.tagName()

        /**
         * Use this factory rather than the constructor, because only here are the listener and
         * flowPath fields filled.
         */
        fun newInstance(
            spaceKey: String,
            flowPath: FlowPath,
            listener: AdStatusObserver?
        ): PlaqueAdFragment {
            return PlaqueAdFragment().also {
                val bundle = Bundle()
                bundle.putString(argumentKey, spaceKey)
                it.arguments = bundle
                it.listener = listener
                it.flowPath = flowPath
            }
        }
    }

    /**
     * 关闭
     */
    private fun closeAd() {
        // An AdHostActivity is dismissed; any other host activity is finished directly.
        val host = activity as? AdHostActivity
        host?.dismiss()
        if (host == null) {
            activity?.finish()
        }
        val kl = ServiceRegistry.find(StringDecoder2.decode(byteArrayOf(), 250)) as KL?
        if (kl?.isAvailable() ?: true) {
            ActivityTracker.instance.finishAllActivities(enabled)
        }
    }

    private fun setupCloseButton() {
        DebouncedClicks.setOnDebouncedInvokeListener(binding.ivClose) {
            closeAd()
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // With no space key the fragment closes and returns at once, so no report is sent, no ad
        // loads and the close button is never wired.
        val spaceKey: String = arguments?.getString(argumentKey) ?: run {
            closeAd()
            return
        }

        AppSettingsStore.getInstance()
        // A missing or non-Boolean setting gives false.
        enabled = AppSettingsStore.getInstance()
            .get(StringDecoder2.decode(byteArrayOf(), 66)) as? Boolean ?: false

        ReportDispatcher.report(
            StringDecryptor.reportEventName(), flowPath?.param ?: emptyMap()
        )

        val attributes = binding.root.layoutParams
        // The block runs only when the root already has layout params: width becomes the screen
        // width in pixels and height matches the parent.
        attributes?.run {
            width = DensityUtil.getScreenWidth()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = this
            binding.root.requestLayout()
        }

        // The coroutine belongs to the view lifecycle, so destroying the view within the 1000 ms
        // delay cancels the load.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1000L)

            val manager = AdManager.getInstance()
            manager.loadAdWithOptions(
                spaceKey,
                GroupHost(binding.flContainer),
                viewLifecycleOwner,
                callbackListener = object : ResultCallback<AdResult<AdInfo>> {
                    override fun accept(result: AdResult<AdInfo>) {
                        LogProvider.adLogger()
                            .d(tagKey + " " + StringDecryptor.resultLabel() + result)
                        // SHOW_SUCCESS and CLICK only notify the listener; statuses not named here
                        // are ignored.
                        when (result.status) {
                            AdStatus.SHOW_SUCCESS -> {
                                LogProvider.adLogger()
                                    .d(tagKey + " " + StringDecryptor.showSuccessLabel() + " ")
                                listener?.onShowSuccess()
                            }
                            AdStatus.CLICK -> {
                                LogProvider.adLogger()
                                    .d(tagKey + " " + StringDecryptor.clickLabel() + " ")
                                listener?.onClick()
                            }
                            AdStatus.ERROR -> {
                                LogProvider.adLogger()
                                    .d(
                                        tagKey + StringDecoder2.decode(
                                            byteArrayOf(), 238
                                        ) + StringDecryptor.errorLabel() + " "
                                    )
                                listener?.onError()
                                closeAd()
                            }
                            AdStatus.CLOSE -> {
                                LogProvider.adLogger()
                                    .d(tagKey + " " + StringDecryptor.closeLabel() + " ")
                                listener?.onClose()
                                closeAd()
                            }
                            else -> {}
                        }
                    }
                }
            )
        }

        // This is wired before the delayed load finishes, so the user can close the screen while
        // the ad is still pending.
        setupCloseButton()
    }

    /**
     * 实现createBinding方法，创建视图绑定
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlaqueAdBinding {
        // Passing false leaves attaching the view to the fragment framework.
        return PlaqueAdBinding.inflate(inflater, container, false)
    }
}
