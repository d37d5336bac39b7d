/*
 * Shows an install popup scene taken from an activity-scoped view model, attaches a FingerHelper
 * animation to the action button once that button has been laid out, and reports a click event
 * before dismissing. initView binds content first, then sets the click listener. An invalid scene
 * dismisses with false, and a click dismisses with true. The dismiss callback is cleared after its
 * first call, so it fires at most once. onDestroyView removes any attached animation view.
 */
package app.popup.scenes.manager.install.core.control.fingerprint.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.lib.stats.event.names.EventIds
import app.common.lib.ui.fragment.binding.BaseBindingFragment
import app.launch.ReportDispatcher
import app.popup.scenes.databinding.FingerprintBinding2
import ad.delay.control.PopupScenesViewModel
import app.popup.manager.model.AppInstallPopupScenes
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.data.model.Callback
import com.tz.scenes.utils.FingerHelper

class PopupScenesPreFragment : BaseBindingFragment<FingerprintBinding2>() {

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 197)
        }

        // 获取实例
        fun newInstance(dismissCallback: Callback<Fragment, Boolean>): PopupScenesPreFragment {
            val fragment = PopupScenesPreFragment()
            fragment.dismissCallback = dismissCallback
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this instance is shared with the activity's other fragments;
     * first access needs the fragment attached.
     */
    private val viewModel : PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }

    private var contentView: View? = null
    /**
     * Set only through newInstance; null after the first dismissal.
     */
    private var dismissCallback: Callback<Fragment, Boolean>? = null
    /**
     * Built on first use, which is onDestroyView if the animation was never attached.
     */
    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 226),
            StringDecoder2.decode(byteArrayOf(), 37),
            true, this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): FingerprintBinding2 {
        return FingerprintBinding2.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // bindContent may already have dismissed; the click listener is still installed
        // afterwards.
        bindContent()
        setupClickListener()
    }

    fun dismissWithCallback(result: Boolean) {
        // A second call, e.g. a click after a false dismissal, finds null and does nothing.
        dismissCallback?.onResult(this, result)
        dismissCallback = null
    }

    fun bindContent() {
        // 检查决策结果是否合法，若不合法直接解散窗口
        val scene = viewModel.scene
        // The is-check also smart-casts scene for getCurrentApk below.
        if (scene !is AppInstallPopupScenes) {
            dismissWithCallback(false)
            return
        }

        // 绑定数据
        binding.titleText.text = viewModel.scene.state.title
        binding.descriptionText.text = viewModel.scene.state.description
        binding.actionButton.text = viewModel.scene.state.button

        val apk = scene.getCurrentApk()
        // With no current apk, the icon and app description keep their layout defaults.
        if (apk != null) {
            binding.appIcon.setImageDrawable(apk.icon)
            binding.appDescriptionText.text = apk.description
        }

        // 动画，等按钮完成布局后再挂载
        if (ViewCompat.isLaidOut(binding.actionButton) && !binding.actionButton.isLayoutRequested) {
            // A hidden fragment gets no animation, and contentView stays null.
            if (isVisible) {
                contentView = fingerHelper.attachAnimation(
                    binding.contentLayout,
                    binding.actionButton,
                    sizeDp = 130f
                )
            }
        } else {
            binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes this attach at most once, even across
                    // later layout changes.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        contentView = fingerHelper.attachAnimation(
                            binding.contentLayout,
                            binding.actionButton,
                            sizeDp = 130f
                        )
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // contentView is null when no animation was attached.
        fingerHelper.removeFromParent(contentView)
    }

    fun setupClickListener() {
        binding.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A mutable copy adds the click entry without changing viewModel.params.
                val params = viewModel.params.toMutableMap()
                params[StringDecoder.decode(byteArrayOf(), 40)] =
                    StringDecoder.decode(byteArrayOf(), 74)
                ReportDispatcher.report(EventIds.popupButtonClick(), params)
                dismissWithCallback(true)
            }
        })
    }

}
