/*
 * Shows a full-screen, top-aligned video reward dialog that back and outside touches cannot close,
 * with a main reward button and a secondary option. onActivityCreated locks the dialog, logs the
 * pop, fills the money text and reward amount from AppSettingsStore, and starts music. Each click
 * logs an event, sets a result code and dismisses. The secondary option also writes the reward
 * into the parent fragment's VideoMoneyHomeModel, so it needs a parent fragment.
 */
package app.reward.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.sdk.helper.DebouncedClicks
import app.tracking.EventTracker
import app.reward.ui.databinding.DialogVideoRewardBinding
import com.lc.main.service.BgmService
import com.lc.main.vm.VideoMoneyHomeModel
import app.base.ui.dialog.BaseDialog
import app.reward.settings.AppSettingsStore
import app.reward.ui.R

class VideoRewardDialog : BaseDialog.BaseDialogFragment() {
    lateinit var binding: DialogVideoRewardBinding

    /**
     * Lazy, so the parent is looked up only on first access, which is the secondary click.
     * requireParentFragment throws if there is no parent, and NewInstanceFactory needs a
     * no-argument constructor.
     */
    val viewModel: VideoMoneyHomeModel by lazy { ViewModelProvider(requireParentFragment(), ViewModelProvider.NewInstanceFactory()).get(VideoMoneyHomeModel::class.java) }

    /**
     * Set once in onActivityCreated; the private setter keeps it read-only from outside.
     */
    var reward: Float = 0.0F
        private set

    // Consumes the back key so the dialog cannot be closed with it.
    class VideoRewardBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    /**
     * Works only after createContentView has assigned binding.
     */
    fun setMoneyText(money: String) {
        binding.dvrMoneyView.setMiddleText(money)
    }

    fun setupDialog() {
        dialog?.setCancelable(false)

        dialog?.setCanceledOnTouchOutside(false)

        dialog?.setOnKeyListener(VideoRewardBackKeyListener())

    }

    override val backgroundDrawable: Drawable
        get() = ColorDrawable(resources.getColor(R.color.dialog_background))

    /**
     * TOP gravity combined with MATCH_PARENT size makes the content fill the window from its top
     * edge.
     */
    override val gravity: Int
        get() = Gravity.TOP

    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogVideoRewardBinding {
        binding = DialogVideoRewardBinding.inflate(inflater, container, false)
        return binding
    }

    fun playBgm() {
        BgmService.play(requireContext(), BgmService.typeTwo)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
        EventTracker.logHomeVideoRedEnvelopeRewardPop()
        // reward is read before the label is built, so the label shows the same value later handed
        // to the view model.
        setMoneyText(AppSettingsStore.getRandomInt(8..9, 1).toString())
        reward = AppSettingsStore.getFloatValue(3)
        binding.dvrLittleTv.text = "只领${reward}元"
        playBgm()

        DebouncedClicks.setOnDebouncedInvokeListener(binding.dvrRewardBtn) {
            EventTracker.logHomeVideoRedEnvelopeReceiveClick()
            // -1 equals DialogInterface.BUTTON_POSITIVE.
            setResultCode(-1)
            dismissAllowingStateLoss()
        }
        DebouncedClicks.setOnDebouncedInvokeListener(binding.dvrRl) {
            EventTracker.logHomeVideoRedEnvelopeOnlyClick()
            // Publishes reward as a string, for example 0.3F becomes "0.3". The -2 below equals
            // BUTTON_NEGATIVE.
            viewModel.configInfo.value = reward.toString()
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

    }

    /**
     * Music stops on every pause, and playBgm runs only from onActivityCreated.
     */
    override fun onPause() {
        super.onPause()
        BgmService.stop(requireContext())
    }
}
