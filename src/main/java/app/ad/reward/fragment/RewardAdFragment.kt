/*
 * Shows a full-screen ad page with a level readout and a guarded way out. When the activity is
 * created it binds the activity-scoped view model and starts observing `Battery` levels, which
 * drive the percent text and the Lottie frame. It then schedules the countdown hint and loads the
 * ad into `adContainer`. `loadData` fetches the Lottie composition separately, so frames set
 * before it arrives apply to whatever composition is current. The skip button opens an
 * `AdSkipView` popup, the popup's close button opens an exit dialog, and confirming that dialog
 * finishes the host activity.
 */
package app.ad.reward.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ad.lifecycle.Battery
import com.app.scenes.impl.ui.lock.v.popup.AdSkipView
import app.ad.status.mapping.secondary.AdManager as RewardFlags
import app.ads.loader.core.AdManager
import app.host.view.ViewHosts as AdContainerHost
import app.ui.callback.ActivityCallback
import com.ktx.lifecycle.SimpleLifecycleObserver
import com.ktx.lifecycle.addSimpleObserver
import app.logging.LogManager
import app.sdk.base.lottie.rx.LottieLoadRequest as AdSpec
import app.sdk.base.lottie.rx.LottieLoadObservable as AdSpecBuilder
import app.startup2.LayoutIds
import app.startup2.StyleIds
import app.startup2.ViewIds
import app.startup2.databinding.AdFragmentBinding2
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import app.text.decrypt.StringDecryptor
import app.time.ticker.ClockPresenter
import com.widget.anim.Ticker as CountdownTimer
import com.lib.common.ui.base.page.BaseActivity
import com.lib.common.ui.base.page.BaseBindingFragment
import com.lib.common.ui.base.page.ext.showFragmentTip
import app.util3.EventLogger

class RewardAdFragment : BaseBindingFragment<AdFragmentBinding2>() {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 149)
        }

        fun newInstance() = RewardAdFragment()
    }

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance; lazy
     * init defers `requireActivity()` until first use, which must come after attach.
     */
    private val viewModel: ClockPresenter by lazy {
        ViewModelProvider(requireActivity()).get(ClockPresenter::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdFragmentBinding2 {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return DataBindingUtil.inflate(
            inflater, LayoutIds.rewardAd, container, false
        )
    }

    private fun loadRewardAd() {
        AdManager.getInstance().loadAdWithOptions(
            StringDecryptor.decryptString26(),
            AdContainerHost.forGroup(binding.adContainer),
            this@RewardAdFragment,
            CardHolder(),
        ) {
            // Only show-success and click statuses react; every other status is ignored.
            when (it.status) {
                AdStatus.SHOW_SUCCESS -> EventLogger.log(StringDecryptor.showSuccessEvent())

                AdStatus.CLICK -> {
                    EventLogger.log(ByteTextDecoder.decode(byteArrayOf(), 49))
                    (activity as? ActivityCallback)?.run { onClick(false) }
                }

                else -> {}
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventLogger.log(ByteTextDecoder.decode(byteArrayOf(), 224))

        // 等按钮布局完成后再挂跳过弹窗
        val skipButton: ImageView = binding.skipButton
        // Posting defers setup until the button has been laid out, so the popup can anchor to its
        // real position.
        skipButton.post {
            skipButton?.let { setupSkipButton(it) }
        }

        binding.setViewModel(viewModel)
        // 监听进度，更新百分比与动画帧
        observeProgress()
        // 2.8s 延时提示，随视图生命周期启动与取消
        val tips = CountdownTimer()
        tips.interval = 2800L
        // The hint is attached to the title view each time the view lifecycle stops and is stopped
        // when the view is destroyed.
        viewLifecycleOwner.lifecycle.addSimpleObserver(object : SimpleLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                tips.attach(binding.titleView)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                tips.stop()
            }
        })
        // 加载广告
        loadRewardAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text =
            ByteTextDecoder.decode(
                byteArrayOf(),
                21
            )
    }

    override fun loadData() {
        super.loadData()
        // The composition arrives asynchronously and is applied to `lottieView` only when the
        // subscription emits.
        val spec = AdSpec(StringDecryptor.animationName(), "")
        AdSpecBuilder(spec)
            .compose(bindLifecycle())
            .subscribeBy {
                binding.lottieView.setComposition(it)
            }
    }

    /** 进度 → 百分比文字与动画帧 */
    private fun observeProgress() {
        Battery.getStateLiveData().observe(
            viewLifecycleOwner
        ) { s ->
            val level = s.level
            // A level of zero or below returns early, so the views keep their previous text and
            // visibility.
            if (level <= 0) return@observe
            binding.progressText.text = "$level%"
            binding.progressText.visibility = View.VISIBLE
            binding.lottieView.run {
                // Integer math maps level 0–100 onto frames 1–58, e.g. 50 gives 50*58/100 = 29,
                // while 1 gives 0, which `max` raises to 1.
                setFrame(Math.max(level * 58 / 100, 1))
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 中途退出确认框：确定后关闭页面。
     */
    private fun buildExitDialog() {
        // Built and shown on each call, so every tap on the popup's close button opens a new
        // dialog.
        AlertDialog.Builder(
            requireContext(), StyleIds.exitDialog
        ).apply {
            setTitle(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    197
                )
            )
            setMessage(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    190
                )
            )
            setPositiveButton(
                ByteTextDecoder.decode(
                    byteArrayOf(),
                    64
                )
            ) { _, _ ->
                RewardFlags.setTimestamp(false)
                // The tip is shown before `finish`; `overridePendingTransition(0, 0)` removes the
                // exit animation, and only a `BaseActivity` host is finished.
                showFragmentTip(ByteStringDecoder.decode(byteArrayOf(), 7))
                (activity as? BaseActivity)?.run { finish(); overridePendingTransition(0, 0) }
            }
            // The empty handler leaves the dialog to dismiss itself and the page stays open.
            setNegativeButton(ByteStringDecoder.decode(byteArrayOf(), 251)) { _, _ -> }
            show()
        }
    }

    private fun setupSkipButton(skipButton: ImageView) {
        // Returns early if the fragment has detached before the posted runnable runs.
        context ?: return

        // The popup is configured with listeners first, and `build()` comes last.
        val skipView = AdSkipView.create().apply {
            setAutoHide(false)
            bindTo(requireContext(), LayoutIds.skipAd)
            setFlag(true)
            setOnAttachListener(object : AdSkipView.Listener {
                override fun onAttached(contentView: View, manager: AdSkipView) {
                    // The close button inside the popup toggles the popup and then asks for exit
                    // confirmation.
                    contentView.findViewById<View>(ViewIds.closeButton).setOnClickListener {
                            LogManager.logChangeDebug(ByteTextDecoder.decode(byteArrayOf(), 51),
                                StringDecryptor.closeClickMessage())
                            manager.toggle()
                        buildExitDialog()
                        }
                }
            })
            setOnDismissListener {
                LogManager.logChangeDebug(ByteTextDecoder.decode(byteArrayOf(), 177),
                    StringDecryptor.skipDismissMessage())
                // Re-enables the skip button 200 ms after the popup closes, undoing the disable
                // applied when it opened.
                skipButton.postDelayed({ skipButton.isEnabled = true }, 200L)
            }
            build()
        }

        skipButton.setOnClickListener {
            // `isToggled` picks the branch: if the popup isn't toggled, it animates out from the
            // skip button and the button is disabled; otherwise it is toggled.
            if (!skipView.isToggled) {
                LogManager.logChangeDebug(ByteTextDecoder.decode(byteArrayOf(), 59),
                    StringDecryptor.skipShowMessage())
                skipView.animateTo(skipButton, 2, 0)
                skipButton.isEnabled = false
            } else {
                LogManager.logChangeDebug(ByteStringDecoder.decode(byteArrayOf(), 137),
                    StringDecryptor.skipCloseMessage())
                skipView.toggle()
            }
        }
    }
}
