/*
 * Runs a full-screen reward dialog: it tracks a show event, loads an ad into the layout, styles
 * the title and starts a background light animation. Once that animation passes 46% progress, it
 * starts the red-packet choose animation and an 8-second timer. Tapping anywhere, or the timer
 * firing, plays the front light animation. When that animation ends, the dialog asks the view
 * model to update, and it dismisses itself once a non-null payload arrives.
 */
package app.ui.dialog.luckpacket

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.action.dispatch.ActionRunner
import app.ad.dialog.AdManager
import ad.dialog.base.AdDialogFragment
import app.collision.LogUtils
import app.core.util.common.misc.CountdownTimer
import app.databinding.DialogNewBinding
import app.launch.ReportDispatcher
import app.logging.LogManager
import app.network.model.CoinsPayload
import app.util2.SpanUtil
import com.dn.cxs.common.utils.SoundRes
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import step.viewmodel.StepViewModel
import java.util.concurrent.TimeUnit

class NewDialog : AdDialogFragment<Int>() {


    companion object {

        /**
         * The simple class name, which getTagName returns as well.
         */
        val TAG: String = NewDialog::class.java.simpleName
        fun getTagName(): String {
            return TAG
        }


    }


    /**
     * Nothing here reassigns this flag, so shouldShowAd always returns true.
     */
    private var cancelable: Boolean = true
    private val pageKey = "newfriend_video"

    /**
     * Created on first use with a plain factory and scoped to this fragment, so it lives as long
     * as the dialog does.
     */
    private val viewModel: StepViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StepViewModel::class.java)
    }

    override fun getPlacementId(): String {
        return pageKey
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)
    override fun getThemeResId() = -1
    override fun getStyleResId(): Int {
        return -1
    }

    override fun shouldShowAd(): Boolean {
        return cancelable
    }


    /**
     * Set in inflateBinding; every method below reads it, so none of them may run before
     * inflation.
     */
    private lateinit var binding: DialogNewBinding
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupContent()
    }

    override fun onDestroyView() {
        // Resets the shared ad position before the view is torn down.
        AdManager.setAdPosition(-1)
        super.onDestroyView()
        // Both light views are stopped here so their listeners stop firing after the view is gone.
        binding.ltNewLightBack.cancelAnimation()
        binding.ltNewLightFont.cancelAnimation()
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = DialogNewBinding.inflate(inflater, group, false)
        return binding
    }

    private fun setupContent() {
        ReportDispatcher.track("Z_newfriend_show")
        // The completion callback is left empty, so showing the dialog does not depend on the ad
        // result.
        AdManager.showAd("newfriend_msg", binding.adContainer, viewLifecycleOwner, callBack = {

        })



        binding.clNewTitle.text = SpanUtil.styleOne("领取现金红包 最高100元", "100", 32, Color.parseColor("#FFD200"), true)


        // A tap on any part of the root records the click, runs the action and starts the closing
        // animation.
        binding.root.setOnClickListener {
            ReportDispatcher.track("Z_newfriend_show_click")
            ActionRunner.runActionA3()
            playEndAnimation()
            LogManager.info("我准备领取红包了")
        }

        showLightAnimation()

    }


    private fun showLightAnimation() {
        binding.ltNewLightBack.cancelAnimation()
        binding.ltNewLightBack.visibility = View.VISIBLE
        binding.ltNewLightBack.setAnimation("light/data.json")
        binding.ltNewLightBack.imageAssetsFolder = "light/images"
        // The update listener fires on every frame, and this flag makes the choose step start only
        // once per call.
        var chooseStarted = false
        binding.ltNewLightBack.addAnimatorUpdateListener {
            val v = it.animatedFraction
            // For example, frames at 0.47 and 0.50 both pass the threshold, but only the 0.47
            // frame starts the choose animation and the timer.
            if (v > 0.46 && !chooseStarted) {
                chooseStarted = true
                playChooseAnimation()
                scheduleAutoDismiss()
            }
            LogManager.info("light progress:$v")
        }
        binding.ltNewLightBack.playAnimation()
        LogUtils.playSound(SoundRes.REDPACKET_NEW)


    }

    private fun playEndAnimation() {
        binding.ltNewLightFont.cancelAnimation()
        binding.ltNewLightFont.visibility = View.VISIBLE
        binding.ltNewLightFont.setAnimation("light/data.json")
        binding.ltNewLightFont.imageAssetsFolder = "light/images"
        binding.ltNewLightFont.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The fragment itself, not the view lifecycle, is passed as the owner for this
                // observation.
                viewModel.updateNewInfo().observe(this@NewDialog, Observer<CoinsPayload> {
                    scope.launch(Dispatchers.Main) {
                        // A null payload leaves the dialog open.
                        if (it != null) {
                            dismissAllowingStateLoss()
                        }

                    }
                })
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        binding.ltNewLightFont.playAnimation()
    }

    private fun playChooseAnimation() {
        binding.ltNewAnimationArea.setAnimation("redpack_choose/data.json")
        binding.ltNewAnimationArea.imageAssetsFolder = "redpack_choose/images"
        binding.ltNewAnimationArea.addAnimatorUpdateListener {
            val v = it.animatedFraction
            // The finger hint becomes visible only on a frame whose fraction is exactly 1.0, which
            // is the final frame.
            if (v == 1.0f) {
                binding.ltCashRewardDialogFinger.visibility = View.VISIBLE
            }
        }
        binding.ltNewAnimationArea.playAnimation()
    }


    // 8秒后自动播放领取动画
    private fun scheduleAutoDismiss() {
        // The timer is created with this dialog. When it fires, it takes the same closing path as
        // a tap but records an auto event instead of a click.
        val countdownTimer = CountdownTimer(this)
        countdownTimer.scheduleDelayed(
            TimeUnit.SECONDS, 8, Runnable {
                ReportDispatcher.track("Z_newfriend_show_auto")
                playEndAnimation()
            }
        )
    }


}
