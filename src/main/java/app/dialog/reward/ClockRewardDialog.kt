/*
 * Shows a full-screen, top-anchored reward dialog. It displays an amount with two decimals and
 * offers two click targets, and each reports the user's choice through a Boolean callback before
 * the dialog dismisses itself. Callers pass the amount string to the constructor and register the
 * callback with setResultCallback. Cancel, outside taps and the Back key are all blocked, so the
 * dialog is closed through those targets. Background music starts when the view is set up and
 * stops on pause.
 */
package app.dialog.reward

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.dialog.fragment.BaseDialogFragment
import app.core.money.R
import app.core.money.databinding.DialogClockRewardBinding
import app.tracking.EventTracker
import app.sdk.helper.DebouncedClicks
import com.lc.main.service.BgmService

class ClockRewardDialog(private val amount: String) : BaseDialogFragment() {
    
    /**
     * Nullable so that the safe calls skip a click made before a callback is registered or after
     * onDestroy has cleared it.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    
    private lateinit var binding: DialogClockRewardBinding
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogClockRewardBinding {
        // The lateinit binding is assigned here and must exist before onActivityCreated reads it.
        binding = DialogClockRewardBinding.inflate(inflater, container, false)
        return binding
    }
    
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun getDialogGravity(): Int {
        return Gravity.TOP
    }
    
    override fun createBackground(): android.graphics.drawable.Drawable {
        return ColorDrawable(getResources().getColor(R.color.clock_reward_background))
    }
    
    /**
     * 获取结果回调
     */
    fun getResultCallback(): ((Boolean) -> Unit)? {
        return resultCallback
    }
    
    /**
     * 配置对话框属性
     * 设置对话框的可取消性和触摸外部是否关闭
     */
    fun configureDialog() {
        // 设置对话框不可取消，必须通过按钮操作
        dialog?.setCancelable(false)
        // 设置触摸外部不关闭对话框
        dialog?.setCanceledOnTouchOutside(false)
        // 设置按键监听，禁用返回键
        dialog?.setOnKeyListener(ClockRewardKeyListener())
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 配置对话框属性
        configureDialog()
        binding.amountView.setLeftText("")
        binding.amountView.setMiddleText(
            String.format(
                "%.2f",
                amount.toDouble()
            )
        )
        // toInt truncates, so an amount of "3.99" labels the button 再领3元.
        binding.dvrRewardBtn.setText("再领${amount.toDouble().toInt()}元")
        // 防抖点击监听
        DebouncedClicks.setOnDebouncedInvokeListener(binding.dvrRewardBtn) {
            // The callback runs before tracking and dismissal, while the dialog is still attached.
            resultCallback?.invoke(false)
            EventTracker.logCheckInRewardPopAgain()
            // dismissAllowingStateLoss still dismisses if the host state was already saved.
            dismissAllowingStateLoss()
        }
        DebouncedClicks.setOnDebouncedInvokeListener(binding.dvrRl) {
            playPopDys(-2)
            resultCallback?.invoke(true)
            dismissAllowingStateLoss()
        }
        playBgm()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the caller's lambda from being held past the fragment's
        // destruction.
        resultCallback = null
    }
    
    /**
     * 设置结果回调
     * @param callback 回调函数，参数为true表示点击了dvrRl区域，false表示点击了"再领"按钮
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        this.resultCallback = callback
    }
    
    override fun onPause() {
        super.onPause()
        // Stops the music that playBgm started when the view was set up.
        BgmService.stop(requireContext())
    }
    
    fun playBgm() {
        BgmService.play(requireContext(), BgmService.typeTwo)
    }
    
}
