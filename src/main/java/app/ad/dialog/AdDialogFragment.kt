/*
 * Shows an ad for one placement id in a transparent, wrap-content dialog, or closes the dialog at
 * once when no ad for that id is cached. The id goes into the fragment arguments in newInstance
 * and is read back from them on each access. When an ad is ready, status callbacks from
 * AdPresenter drive the rest: an error dismisses the dialog, while a click or a successful show is
 * passed on to ActionDispatcher. A successful show is also logged as an event. The close view
 * passes its tap on and then dismisses.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.databinding.DialogAdBinding
import app.ui.holder2.ItemHolder
import app.ads.loader.core.AdManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.internal.dispatch.ActionDispatcher
import app.launch.ReportDispatcher
import app.logging.LogManager
import app.sdk.helper.setOnDebouncedInvokeListener
import app.ui.base.BaseDialogFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialogFragment : BaseDialogFragment() {

    /**
     * Read from the arguments on every access, so a fragment not built by newInstance throws in
     * requireArguments; a missing key gives an empty string.
     */
    private val placementId: String get() = requireArguments().getString(KEY_PLACEMENT_ID).orEmpty()

    private lateinit var binding: DialogAdBinding

    companion object {
        private const val KEY_PLACEMENT_ID = "placement_id"

        init {
            StringDecoder.decode(byteArrayOf(), 22)
        }

        fun newInstance(placementId: String): AdDialogFragment {
            return AdDialogFragment().apply { arguments = Bundle().apply { putString(KEY_PLACEMENT_ID, placementId) } }
        }
    }

    override fun createBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): DialogAdBinding {
        binding = DialogAdBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no cached ad, a prefetch starts for later use and this dialog closes without
        // showing anything.
        val ready = AdManager.getSharedInstance().hasCachedAd(placementId)
        if (!ready) {
            AdManager.getSharedInstance().prefetchAd(placementId)
        }
        if (ready) {
            AdPresenter.showAd(
                placementId,
                binding.adContainer,
                viewLifecycleOwner,
                ItemHolder()
            ) { status: AdStatus ->
                LogManager.obtainLogger(TextDecoder.decode(byteArrayOf(), 120)).debug(TextDecoder.decode(byteArrayOf(), 230)+status)
                when (status) {
                    AdStatus.ERROR -> {
                        // The state-loss variant lets the dismissal go through even after the
                        // fragment state has been saved.
                        dismissAllowingStateLoss()
                    }

                    AdStatus.CLICK -> {
                        ActionDispatcher.onAdClicked()
                    }

                    AdStatus.SHOW_SUCCESS -> {
                        ReportDispatcher.instance.logEvent(TextDecoder.decode(byteArrayOf(), 219))
                        ActionDispatcher.onAdShown()
                    }

                    else -> {
                    }
                }
            }
        } else {
            dismissAllowingStateLoss()
        }
        // This listener is set even on the path where dismissal was already requested above.
        binding.closeView.setOnDebouncedInvokeListener {
            ActionDispatcher.onCloseClicked()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // The dialog state is reset before the base class tears the view down.
        setDialogState(-1)
        super.onDestroyView()
    }
}
