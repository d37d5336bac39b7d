/*
 * Shows a non-cancelable, undimmed dialog that plays a flying animation and shows a "+" amount
 * from the parent fragment's shared VideoMoneyHomeModel. It dismisses itself when the animation
 * ends. onActivityCreated first locks the dialog against back presses and outside taps, then
 * subscribes to configInfo, then starts the animation. The animation's start and end callbacks
 * play music and forward to an optional ToastListener. onStart offsets the window vertically and
 * removes the dim, and onPause stops the music.
 */
package app.reward.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ui.dialog.BaseDialog
import app.reward.RewardColors
import app.ui.databinding3.DialogRewardToastBinding
import com.lc.main.service.BgmService
import com.lc.main.vm.VideoMoneyHomeModel
import app.fragment.router.DpUtils

class RewardToastDialog : BaseDialog.BaseDialogFragment() {

    private val viewModelDelegate = lazy {  ViewModelProvider(requireParentFragment(), ViewModelProvider.NewInstanceFactory()).get(
        VideoMoneyHomeModel::class.java) }
    private val viewModel get() = viewModelDelegate.value
    private lateinit var binding: DialogRewardToastBinding
    /**
     * Optional and null-checked on each callback; it must be set before the animation starts to
     * receive onAnimationStart.
     */
    private var toastListener: ToastListener? = null

    interface ToastListener {
        fun onAnimationEnd(animator: Animator)
        fun onAnimationStart(animator: Animator)
    }

    /**
     * Needs binding, so calling this before createContentView throws
     * UninitializedPropertyAccessException; for example, "8.8" is shown as "+8.8".
     */
    fun setMoneyText(money: String) {
        binding.drtMoneyTv.setText("+$money")
    }

    override val animStyle: Int get() {
        return -1
    }

    override val gravity: Int get() {
        return -1
    }

    override val backgroundDrawable: Drawable get() {
        return ColorDrawable(resources.getColor(RewardColors.rewardToastBackground))
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): DialogRewardToastBinding {
        val viewBinding = DialogRewardToastBinding.inflate(inflater, parent, false)
        binding = viewBinding
        return viewBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialogBehavior()
        // Tied to viewLifecycleOwner so the observer goes away with the view; LiveData delivers
        // the latest value on subscription, so an amount posted before this dialog opened is still
        // shown.
        viewModel.configInfo.observe(viewLifecycleOwner, Observer { str: String -> this.setMoneyText(str) })
        startRedFlyAnimation()
    }

    override fun onPause() {
        super.onPause()
        BgmService.stop(requireContext())
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val layoutParams = dialogWindow?.attributes
        // A dim of 0 leaves whatever is behind the dialog fully visible.
        layoutParams?.dimAmount = 0.0f
        if (layoutParams != null) {
            // Converts 230 dp to pixels for the window's y offset.
            layoutParams.y = context?.let { DpUtils.dpToPx(230f) }!!
        }
        dialogWindow?.attributes = layoutParams
    }

    fun setToastListener(toastListener: ToastListener) {
        this.toastListener = toastListener
    }

    fun getToastListener(): ToastListener? {
        return toastListener
    }

    /**
     * If the dialog is null, nothing is locked and it stays cancelable.
     */
    private fun setupDialogBehavior() {
        if (dialog != null) {
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setOnKeyListener(ToastKeyListener())
        }
    }

    private fun playBgm() {
        BgmService.play(requireContext(), BgmService.typeOne)
    }

    private fun startRedFlyAnimation() {
        binding.RedFlyEffectView.setVisibility(View.VISIBLE)
        binding.RedFlyEffectView.playAnimation()
        binding.RedFlyEffectView.addAnimatorListener(animatorListener)
    }

    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Music starts with the animation rather than when the dialog opens.
            playBgm()
            toastListener?.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The listener runs before the view is hidden and the dialog dismissed, so it is
            // called while the dialog is still attached.
            toastListener?.onAnimationEnd(animation)
            binding.RedFlyEffectView.setVisibility(View.INVISIBLE)
            dismissAllowingStateLoss()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    // Consumes the back key so the toast cannot be closed by it
    private class ToastKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returning true marks the key as handled; any other key returns false and is processed
         * normally.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
