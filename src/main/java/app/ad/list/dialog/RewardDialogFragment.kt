/*
 * A bottom sheet that shows a count computed from an activity-scoped view model, plus an ad. When
 * the activity is created it reports an event carrying the current stage, then calls
 * updateCountText, which sets the count, wires the close and cancel buttons to dismiss the sheet
 * and shows an ad. updateCountText relies on binding having been assigned in createBinding. A
 * successful ad show is forwarded to ActionRunner, and teardown releases the close button before
 * the base view is destroyed.
 */
package app.ad.list.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog.AdManager
import app.action.dispatch.ActionRunner
import ad.dialog.base.BaseSheet
import app.ad.core.ui.reward.databinding.RewardDialogBinding
import app.launch.ReportDispatcher
import app.reward.model.state.BaseFragment
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class RewardDialogFragment : BaseSheet<Int>() {
    lateinit var binding: RewardDialogBinding

    /**
     * The view model is scoped to the hosting activity, so its stage and counts are shared with
     * other fragments of that activity.
     */
    val viewModel: BaseFragment by lazy {
        ViewModelProvider(requireActivity()).get(BaseFragment::class.java)
    }
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }
    /**
     * Defaults to false and is what shouldShowAd returns.
     */
    var dismissEnabled = false

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ReportDispatcher.report(
            StringDecoder2.decode(byteArrayOf(), 80),
            mapOf(StringDecoder.decode(byteArrayOf(), 45) to "${viewModel.currentStage()}")
        )
        updateCountText()
    }

    fun updateCountText() {
        // From stage 7 on, half of the bonus count is added; before that the base count is doubled
        if(viewModel.currentStage()!! >= 7){
            viewModel.baseCount()?.let {
                viewModel.bonusCount()?.let {
                    binding.countText.text = "${viewModel.baseCount()!! + viewModel.bonusCount()!! / 2}"
                }
            }
        }else{
            viewModel.baseCount()?.let {
                binding.countText.text = "${viewModel.baseCount()!! *2}"
            }
        }

        // Every call of updateCountText also rebinds the listeners and requests another ad.
        bindClickListeners()
        showAd()
    }
    fun showAd() {
        val placement_id = StringDecoder2.decode(byteArrayOf(), 1)
        AdManager.showAd(placement_id, binding.adContainer,
            this, AdManager.createAdConfig(),
            AdStatusHandler )
    }

    /**
     * Only SHOW_SUCCESS has an effect; every other status is ignored.
     */
    object AdStatusHandler : (AdStatus) -> Unit{

        override fun invoke(status: AdStatus) {
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    ActionRunner.onAdShown()
                }

                else -> {

                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = RewardDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView so the binding's views are still reachable.
        binding.closeButton.release()
        resetPowerSaveMode(-1)
        super.onDestroyView()
    }

    override fun shouldShowAd() = dismissEnabled

    fun bindClickListeners() {
        // Both buttons dismiss with state loss allowed, so dismissing still works after the host's
        // state has been saved.
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        init {
            // Decoder call made once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 60)
        }
    }
}
