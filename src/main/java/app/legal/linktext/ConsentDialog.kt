/*
 * Shows a non-cancelable agreement dialog that turns its body text into tappable links and logs an
 * event when shown and for each button press. onCreateView inflates the binding and wires both
 * buttons. onActivityCreated then reads that binding, so it relies on onCreateView having run
 * first. Agreeing sets resultCode to -1, saves the current time in two stores, starts
 * DelegatingServiceBridge and dismisses. Declining sets -2 and only dismisses.
 */
package app.legal.linktext

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.launch.ReportDispatcher
import app.launch.TimeStore
import app.proxy.config2.DelegatingServiceBridge
import app.core.ui.dialog.base.BaseDialogFragment
import app.base.android.util.helper.display.ScreenUtils as DisplayUtils
import app.main.ui.databinding.ConsentDialogBinding
import storage.kv.KvStore
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import kotlin.math.roundToInt

/**
 * 用户协议弹窗
 */
class ConsentDialog : BaseDialogFragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares one CoroutineLauncher with others
     * using that activity's provider. It is created on first access, which needs the fragment to
     * be attached.
     */
    val viewModel: CoroutineLauncher by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(CoroutineLauncher::class.java)
    }

    lateinit var binding: ConsentDialogBinding

    companion object {
        fun newInstance() : ConsentDialog {
            val args = Bundle()
            val fragment = ConsentDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Width is 80 percent of the screen width, rounded; for example, a 1080-pixel screen gives
     * 864.
     */
    override fun getDialogWidth() = (DisplayUtils.getScreenWidth() * 0.8F).roundToInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding.contentText) {
            // Replaces the layout text with its linkified form. Without LinkMovementMethod on the
            // next line, the link spans would not respond to taps.
            text = viewModel.linkify(text)
            movementMethod = LinkMovementMethod.getInstance()
        }

        ReportDispatcher.logEvent(ByteStringDecoder.decode(byteArrayOf(), 157),
            mapOf(ByteStringDecoder.decode(byteArrayOf(), 138) to
                StringDecoder.decode(byteArrayOf(), 73))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置不可取消
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsentDialogBinding.inflate(inflater, container, false)
        with(binding) {
            agreeButton.setOnClickListener {
                ReportDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 39),
                    mapOf(ByteStringDecoder.decode(byteArrayOf(), 98) to
                        ByteStringDecoder.decode(byteArrayOf(), 168))
                )
                // positive result
                resultCode = -1
                // The time is read once so that both stores receive the same value.
                val currentTimeMillis = System.currentTimeMillis()
                KvStore.getInstance().putLongFirst(currentTimeMillis)
                TimeStore.putTime(currentTimeMillis)
                DelegatingServiceBridge.start()
                // The state-loss-tolerant dismissal still closes the dialog if the host's state
                // was already saved.
                dismissAllowingStateLoss()
            }
            disagreeButton.setOnClickListener {
                ReportDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 1),
                    mapOf(ByteStringDecoder.decode(byteArrayOf(), 37) to
                        ByteStringDecoder.decode(byteArrayOf(), 227))
                )
                // negative result
                resultCode = -2
                dismissAllowingStateLoss()
            }
        }
        return binding
    }

}
