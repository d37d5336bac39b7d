/*
 * A full-screen, transparent, undimmed dialog fragment that shows one ad and reports its events to
 * a caller. create() puts the arguments in the fragment's bundle and keeps the callback in a
 * field. onViewCreated then checks that the ad can be shown, and either dismisses with result -2
 * or calls loadAd. loadAd hands the ad container to AdManager, forwards every event to the
 * callback and reacts to show, click, close and error. The onAdResult field is shared state: CLOSE
 * and ERROR clear it, so onDismiss only reports a made-up ERROR when the dialog closes another
 * way.
 */
package ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ad.feature.DialogTheme
import app.ad.feature.databinding.AdDialogBinding
import app.tabs.log.TaggedLogger as DebugLog
import app.crash.report.WindowHelper
import app.data.model.ResultCallback2
import app.ads.loader.core.AdManager
import app.host.view.GroupHost
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.ui.holder.LottieViewHolder
import app.base.ui.common.log.trace.LogContext
import app.base.ui.dialog.BaseDialog
import app.ui.callback.ActivityCallback
import app.text.decrypt.StringDecryptor as StringDecoder
import app.text.decrypt.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialogFragment : BaseDialog.BaseDialogFragment() {
    companion object {
        private const val KEY_ARGS = "ad_dialog_args"

        init {
            StringDecryptor.decrypt(byteArrayOf(), 31)
        }

        /**
         * 创建广告DialogFragment实例
         * @param args 广告参数
         */
        fun create(args: AdDialogArgs, callback: ResultCallback2<AdEvent<AdRequest>>): AdDialogFragment {
            val fragment = AdDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_ARGS, args) }
            // The callback is held only by this instance, not put in the bundle with the
            // arguments.
            fragment.onAdResult = callback
            return fragment
        }
    }

    private var onAdResult: ResultCallback2<AdEvent<AdRequest>>? = null
    /**
     * Read from the bundle on first access; requireArguments() throws if the fragment was not
     * built through create().
     */
    private val args: AdDialogArgs by lazy { requireArguments().getSerializable(KEY_ARGS) as AdDialogArgs }
    private lateinit var binding: AdDialogBinding

    override fun getDialogId(): Int {
        return 49
    }

    data class AdDialogArgs(
        val adId: String,
        val showClose: Boolean,
        val allowDismiss: Boolean,
        val inline: Boolean
    ) : java.io.Serializable {
        /**
         * These fields are declared outside the constructor, so the data class's equals and copy
         * ignore them. Title and subtitle feed the extra in loadAd, and onDismiss reads loaded.
         */
        var subtitle: String? = null
        var title: String? = null
        var loaded: Boolean = false
    }

    override fun getTheme(): Int {
        return DialogTheme.adDialog
    }

    override val width: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val height: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val backgroundDrawable: Drawable get() {
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!;
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The placeholder shows only for inline dialogs, and SHOW_SUCCESS hides it again.
        binding = AdDialogBinding.inflate(inflater, container, false)

        // 根据 inline 参数决定是否显示占位视图
        if (args.inline) {
            binding.placeholder.visibility = View.VISIBLE
        } else {
            binding.placeholder.visibility = View.GONE
        }
        return binding
    }

    /**
     * Called only after SHOW_SUCCESS, so the button has no listener before the ad shows. When
     * allowDismiss is false, a click only logs.
     */
    fun bindCloseButton() {
        // 关闭按钮
        binding.closeButton.setOnClickListener {
            DebugLog.logWarning(StringDecoder.decrypt(byteArrayOf(), 235), StringDecoder.decrypt(byteArrayOf(), 174))
            if (args.allowDismiss) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    fun loadAd(adId: String) {
        val group = GroupHost(binding.adContainer)
        AdManager.getSharedInstance().loadAdWithSetup(
            adId,
            group,
            this@AdDialogFragment,
            { set ->
                // 设置监听器
                set.secondaryListener = LottieViewHolder()

                // 传递自定义数据
                val tag = args.subtitle;
                val name = args.title;
                // The extra is added only when both values are non-empty, with subtitle as the key
                // and title as the value.
                if (!tag.isNullOrEmpty() && !name.isNullOrEmpty()) {
                    set.putExtra(tag, name)
                }
            },
            { result ->
                DebugLog.logWarning(
                    StringDecoder.decrypt(byteArrayOf(), 169),
                    "${LogContext.currentPrefix()}${StringDecryptor.decrypt(byteArrayOf(), 187)}$result"
                )
                val activity = getActivity()
                // && binds tighter than ||, so a null activity never matches. If the host is
                // finishing or destroyed, the event is not forwarded. onAdResult is still set, so
                // onDismiss reports ERROR instead.
                if (activity != null && activity.isFinishing || activity != null && activity.isDestroyed) {
                    this@AdDialogFragment.dismissAllowingStateLoss();
                    return@loadAdWithSetup
                }

                // 转发广告事件
                this@AdDialogFragment.onAdResult?.accept(result);
                when (result.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        binding.placeholder.visibility = View.GONE
                        args.loaded = true
                        bindCloseButton()
                    }

                    AdStatus.CLICK -> {
                        // A null activity fails the is-check, so no click is reported.
                        if (activity is ActivityCallback) {
                            activity.onClick(false)
                        }
                    }

                    AdStatus.CLOSE -> {
                        // Clearing first stops onDismiss from sending a second ERROR after this
                        // CLOSE.
                        this@AdDialogFragment.onAdResult = null
                        this@AdDialogFragment.dismissAllowingStateLoss();
                    }

                    AdStatus.ERROR -> {
                        this@AdDialogFragment.onAdResult = null
                        this@AdDialogFragment.dismissAllowingStateLoss();
                    }

                    else -> {
                        // 忽略其他状态事件
                    }
                }
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用父类的onCreateDialog方法
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            // Zero dim leaves the screen behind the transparent dialog unchanged.
            window.setDimAmount(0f)
        }
        return dialog
    }

    // 关闭时若回调仍在，则回报错误事件
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onAdResult?.let { callback ->
            val msg = if (args.loaded) StringDecryptor.decrypt(byteArrayOf(), 138) else StringDecryptor.decrypt(byteArrayOf(), 73)
            val request = AdRequest(args.adId)
            callback.accept(AdEvent(request, AdStatus.ERROR, msg))
        }
        onAdResult = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getDialog()?.window?.let { window ->
            WindowHelper.setImmersive(window)
        }

        // Example: an empty id dismisses. With a non-empty id and showClose true, loadAd runs even
        // without a cached ad. With showClose false and nothing cached, a prefetch starts and the
        // dialog dismisses, so a later open may find the ad cached.
        val adUnitId = args.adId
        val closeData = args.showClose
        DebugLog.logWarning(
            StringDecoder.decrypt(byteArrayOf(), 26),
            StringDecryptor.decrypt(byteArrayOf(), 12) + adUnitId + StringDecryptor.decrypt(byteArrayOf(), 196) + closeData
        )

        // 检查广告是否可用
        var available = !adUnitId.isEmpty()
        if (!available) {
            DebugLog.logWarning(StringDecoder.decrypt(byteArrayOf(), 195), StringDecryptor.decrypt(byteArrayOf(), 22))
        } else {
            // 检查广告是否可用
            if (!closeData) {
                if (!AdManager.getSharedInstance().hasCachedAd(adUnitId)) {
                    // 尝试预加载广告
                    DebugLog.logWarning(StringDecryptor.decrypt(byteArrayOf(), 51), StringDecryptor.decrypt(byteArrayOf(), 206))
                    // The prefetch only warms the cache for a later dialog; this one still closes.
                    AdManager.getSharedInstance().prefetchAd(adUnitId)
                    available = false
                }
            }
        }

        if (!available) {
            // 广告不可用时直接关闭
            setResultCode(-2)
            dismissAllowingStateLoss();
            // Returning here skips loadAd, so nothing is attached to the ad container.
            return
        }

        // 加载广告
        loadAd(adUnitId)
    }
}
