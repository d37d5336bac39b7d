/*
 * Shows a timed result popup. Once the fragment is ready, it logs an event under the popup key,
 * waits the configured delay before dismissing itself, starts an animation and fills two text
 * views from the scene state. Popup data and scene state come from a view model scoped to the
 * activity, so they are shared with other users of that activity's view model. Dismissal is
 * reported through the callback passed to newInstance.
 */
package scenes.popup.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.ui.base.fragment.binding.BaseBindingFragment
import com.common.ui.startup.hook.core.InitHook
import app.data.model.Callback
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as StringDecryptor
import app.util3.EventLogger
import com.tz.scenes.databinding.ApiClient
import ad.delay.control.PopupScenesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupScenesResultFragment : BaseBindingFragment<ApiClient>() {
    /**
     * Set only by newInstance and cleared after its first use, so the result is reported at most
     * once.
     */
    private var dismissCallback: Callback<Fragment, Boolean>? = null

    companion object {
        init {
            InitHook.onClassLoad()
        }

        fun newInstance(callback: Callback<Fragment, Boolean>) = PopupScenesResultFragment().apply { dismissCallback = callback }
    }

    /**
     * Uses the activity as owner, so this fragment reads the same instance the activity holds.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ApiClient {
        return ApiClient.inflate(inflater, container, false)
    }

    override fun onReady() {
        super.onReady()
        initData()
        bindTexts()
    }

    private fun bindTexts() {
        val cacheEntry = viewModel.scene.state
        binding().extraText.text = cacheEntry.extra
        binding().footerText.text = cacheEntry.footer
    }

    private fun initData() {
        EventLogger.logEvent(viewModel.popupData.key, mapOf(ByteStringDecoder.decode(byteArrayOf(), 139) to ByteStringDecoder.decode(byteArrayOf(), 94)))
        // Dismiss after the configured number of seconds
        uiScope().launch {
            // The delay is in seconds, so a value of 3 waits 3000 ms; the Long literal makes the
            // product a Long.
            delay(viewModel.popupData.delay * 1000L)
            dismiss()
        }
        initAnimation()
    }

    private fun dismiss() {
        dismissCallback?.onResult(this, true)
        dismissCallback = null
    }

    private fun initAnimation() {
        binding().lottieView.apply {
            setImageAssetsFolder(StringDecryptor.decode(byteArrayOf(), 187))
            setAnimation(ByteStringDecoder.decode(byteArrayOf(), 33))
            playAnimation()
        }
    }
}
