/*
 * Shows a popup with a fixed money amount and background music. A debounced button press hands
 * that same amount to a view model shared through the parent fragment, then closes the dialog with
 * RESULT_OK. The view model is resolved lazily from the parent fragment, so the dialog must be
 * shown as a child of a fragment. The binding is assigned in createContentView and read in
 * onActivityCreated, so it relies on the base class calling them in that order.
 */
package app.reward.dialog

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.ui.dialog.BaseDialog
import app.reward.RewardColors
import app.sdk.helper.DebouncedClicks
import app.tracking.EventTracker
import app.ui.databinding3.DialogNewUserBenefitBinding
import com.lc.main.service.BgmService
import com.lc.main.vm.VideoMoneyHomeModel

class NewUserBenefitDialog : BaseDialog.BaseDialogFragment() {

    /**
     * Scoped to the parent fragment, not to this dialog, so other dialogs under the same parent
     * get the same VideoMoneyHomeModel instance and see what this one posts.
     */
    private val viewModelDelegate = lazy { ViewModelProvider(requireParentFragment(), ViewModelProvider.NewInstanceFactory()).get(VideoMoneyHomeModel::class.java) }
    private val viewModel get() = viewModelDelegate.value
    private lateinit var binding: DialogNewUserBenefitBinding

    override val animStyle: Int get() {
        return -1
    }

    override val gravity: Int get() {
        return -1
    }

    override val backgroundDrawable: Drawable get() {
        return ColorDrawable(resources.getColor(RewardColors.benefitDialogBackground))
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): DialogNewUserBenefitBinding {
        val viewBinding = DialogNewUserBenefitBinding.inflate(inflater, parent, false)
        binding = viewBinding
        return viewBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.logHomeRewardNewPop()
        // Music starts once the content is set up and is stopped in onPause, so it does not
        // outlive the dialog's foreground time.
        playBgm()
        val redAnim = binding.nubMoneyView
        redAnim.setLeftText("")
        redAnim.setMiddleText("8.8")
        redAnim.setAllTextColor(resources.getColor(RewardColors.benefitMoneyText))
        redAnim.setAllTextTypeface(Typeface.DEFAULT_BOLD)
        val btnGet = binding.nubGetMoneyBtn
        DebouncedClicks.setOnDebouncedInvokeListener(btnGet) {
            EventTracker.logHomeRewardNewPopGoButtonClick()
            // Posts the same text shown in the money view, so configInfo observers under the same
            // parent, such as RewardToastDialog, display it.
            viewModel.configInfo.postValue("8.8")
            setResultCode(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        BgmService.stop(requireContext())
    }

    private fun playBgm() {
        BgmService.play(requireContext(), BgmService.defaultType)
    }

}
