package app.ads.flow.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.config.request.AdRequest
import app.ads.loader.core.AdManager
import app.ads.sdk.core.manager.model.AdResult
import app.ads.sdk.core.manager.model.event.AdInfo
import app.ad.presenter.request.AdStatusObserver
import app.host.view.GroupHost
import app.ads.sdk.functions.ResultCallback
import app.ads.ui.ext.clicked
import app.text.decrypt.StringDecryptor
import app.core.lib.ui.base.fragment.AdHostActivity
import app.core.lib.ui.base.fragment.BaseBindingFragment
import app.core.lib.ui.base.fragment.DensityUtil
import app.core.lib.ui.base.settings.AppSettingsStore
import app.feature.base.logging.LogProvider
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

class PlaqueAdFragment : BaseBindingFragment<PlaqueAdBinding>() {

    private var listener: AdStatusObserver? = null

    private var flowPath: FlowPath? = null

    private var enabled: Boolean = false

    companion object {
        val argumentKey = StringDecryptor.argumentName()
        val tagKey = StringDecryptor.tagName()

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
        val host = activity as? AdHostActivity
        host?.closeAd()
        if (host == null) {
            activity?.finish()
        }
        val kl = ServiceRegistry.find(StringDecoder2.decode(byteArrayOf(), 250)) as KL?
        if (kl?.isEnabled() ?: true) {
            ActivityTracker.instance.finishAllActivities(enabled)
        }
    }

    private fun setupCloseButton() {
        binding.ivClose.clicked {
            closeAd()
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        val spaceKey: String = arguments?.getString(argumentKey) ?: run {
            closeAd()
            return
        }

        AppSettingsStore.get()
        enabled = AppSettingsStore.get()
            .get(StringDecoder2.decode(byteArrayOf(), 66)) as? Boolean ?: false

        ReportDispatcher.report(
            StringDecryptor.reportEventName(), flowPath?.param ?: emptyMap()
        )

        val attributes = binding.root.layoutParams
        attributes?.run {
            width = DensityUtil.screenWidth()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = this
            binding.root.requestLayout()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000L)

            val manager = AdManager.get()
            manager.showAd(
                spaceKey,
                GroupHost(binding.flContainer),
                viewLifecycleOwner,
                AdRequest(),
                callback = object : ResultCallback<AdResult<AdInfo>> {
                    override fun accept(result: AdResult<AdInfo>) {
                        LogProvider.logger()
                            .log(tagKey + " " + StringDecryptor.resultLabel() + result)
                        when (result.status) {
                            AdStatus.SHOW_SUCCESS -> {
                                LogProvider.logger()
                                    .log(tagKey + " " + StringDecryptor.showSuccessLabel() + " ")
                                listener?.onShow()
                            }
                            AdStatus.CLICK -> {
                                LogProvider.logger()
                                    .log(tagKey + " " + StringDecryptor.clickLabel() + " ")
                                listener?.onClick()
                            }
                            AdStatus.ERROR -> {
                                LogProvider.logger()
                                    .log(
                                        tagKey + StringDecoder2.decode(
                                            byteArrayOf(), 238
                                        ) + StringDecryptor.errorLabel() + " "
                                    )
                                listener?.onError()
                                closeAd()
                            }
                            AdStatus.CLOSE -> {
                                LogProvider.logger()
                                    .log(tagKey + " " + StringDecryptor.closeLabel() + " ")
                                listener?.onClose()
                                closeAd()
                            }
                            else -> {}
                        }
                    }
                }
            )
        }

        setupCloseButton()
    }

    /**
     * 实现createBinding方法，创建视图绑定
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlaqueAdBinding {
        return PlaqueAdBinding.inflate(inflater, container, false)
    }
}
