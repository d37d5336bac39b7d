/*
 * Shows a full-screen dialog with a transparent background where the user picks a step cap on a
 * seek bar. Each progress change updates maxStep and the label tvDialogStepNum. Pressing confirm
 * stores the flag isSetMaxStep and MAX_STEP in CoroutineLauncher, dismisses the dialog, then
 * passes maxStep to dispatchResult. The listeners are attached in onActivityCreated, after
 * createBinding has set binding.
 */
package app.step.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import app.base.common.core.dialog.BaseDialogFragment
import app.base.common.core.storage.kv.KeyValueStore as CoroutineLauncher
import app.logging.LogManager
import health.app.feature.main.databinding.NewHomeSetStepDialogBinding

class SetStepDialog : BaseDialogFragment() {
    /**
     * Set in createBinding; onActivityCreated and the seek bar listener read it, so they must run
     * after that.
     */
    private lateinit var binding: NewHomeSetStepDialogBinding
    /**
     * The value the bar shows at progress 0 until the seek bar reports a change; confirm saves
     * whatever value this holds at that moment.
     */
    private var maxStep = 5000

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = NewHomeSetStepDialogBinding.inflate(
            inflater,
            container,
            false);
        return binding
    }

    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSeekBar();
        // The values are stored before the dialog is dismissed, and dispatchResult receives the
        // same maxStep that was written under MAX_STEP.
        binding.btnConfirm.setOnClickListener {
            val  launcher=CoroutineLauncher
            launcher.putBoolean("isSetMaxStep",true)
            launcher.putInt("MAX_STEP",maxStep)

            LogManager.debug("设置步数:currentMaxStep=$maxStep")
            dismissAllowingStateLoss()
            dispatchResult(maxStep)
        }
    }

    private fun setupSeekBar() {
        binding.seekBarStep.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // 进度换算为步数上限，从 5000 步起
                val currentMaxStep: Int =
                    (progress / 100f * 10000).toInt() + 5000
                maxStep = currentMaxStep
                binding.tvDialogStepNum.text = currentMaxStep.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
