/*
 * Shows a full-screen, undimmed reward dialog that prints the amount with a leading plus sign and
 * plays background music. It also runs a fly animation, and the end of that animation hides the
 * view and dismisses the dialog. The amount is kept in the fragment arguments so that it survives
 * recreation. In onStart, the window is moved 230 dp along y. Cancel, outside taps and the Back
 * key are blocked, so the end of the animation is what closes the dialog.
 */
package app.dialog.reward

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.ui.dialog.fragment.BaseDialogFragment
import app.core.money.R
import app.core.money.databinding.DialogRewardShowBinding
import com.lc.main.service.BgmService
import com.lc.main.vm.VideoMoneyHomeModel
import common.utils.display.DensityUtils

/**
 * The no-argument constructor lets the framework recreate the fragment, and the amount then comes
 * back from the arguments.
 */
class RewardShowDialog() : BaseDialogFragment() {

    constructor(amount: String) : this() {
        arguments = Bundle().apply { putString(KEY_AMOUNT, amount) }
    }

    /**
     * Read again on each access: it yields an empty string when the key is missing, and throws if
     * no arguments were ever set.
     */
    private val amount: String get() = requireArguments().getString(KEY_AMOUNT).orEmpty()

    companion object {
        private const val KEY_AMOUNT = "amount"
    }
    
    private lateinit var binding: DialogRewardShowBinding
    
    /**
     * Resolved on first use against the parent fragment, so the dialog must be shown as a child
     * fragment or requireParentFragment throws.
     */
    private val viewModel by lazy {
        // 获取父Fragment的ViewModelProvider
        ViewModelProvider(
            requireParentFragment(),
            ViewModelProvider.NewInstanceFactory()
        ).get(VideoMoneyHomeModel::class.java)
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {

        }

        // This is the dialog's exit path; dismissAllowingStateLoss lets it close even if the host
        // state was saved before the animation finished.
        override fun onAnimationEnd(p0: Animator) {
            binding.RedFlyEffectView.visibility = View.INVISIBLE
            dismissAllowingStateLoss()
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }

    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardShowBinding {
        binding = DialogRewardShowBinding.inflate(inflater, container, false)
        return binding
    }
    
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun createBackground(): android.graphics.drawable.Drawable {
        return ColorDrawable(getResources().getColor(R.color.reward_show_background))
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
        dialog?.setOnKeyListener(RewardShowKeyListener())
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 配置对话框属性
        configureDialog()
        showMoney(amount)
        playBgm()

        startRedFlyAnimation()
    }

    /**
     * 启动红包飞行动画
     */
    fun startRedFlyAnimation() {
        // 开始动画
        binding.RedFlyEffectView.playAnimation()
        binding.RedFlyEffectView.visibility = View.VISIBLE
        // The listener is attached right after playback starts, and its end callback is what
        // closes the dialog.
        binding.RedFlyEffectView.addAnimatorListener(animatorListener)
    }

    /**
     * 播放背景音乐
     */
    fun playBgm() {
        BgmService.play(requireContext(), BgmService.typeTwo)
    }
    
    override fun onPause() {
        super.onPause()
        // Stops the music that playBgm started in onActivityCreated.
        BgmService.stop(requireContext())
    }

    fun showMoney(money: String){
        // For "8.50" the text reads "+8.50", and an empty amount shows just "+".
        binding.drtMoneyTv.text = "+$money"
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start after the dialog window exists, so the dim and offset are applied
        // again whenever the dialog is restarted.
        val dialog = this.dialog
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0f //背景透明度(按需求调整)

        // 垂直偏移（dp）
        val offsetDp = 230
        if (layoutParams != null) {
            // 将垂直偏移换算为像素
            val context = this.context
            layoutParams.y = DensityUtils.dp2px(context!!, offsetDp)
        }
        // Writing the attributes back makes the window apply the new dim amount and y offset.
        window?.attributes = layoutParams
    }
}
