/*
 * Shows a full-screen dialog with a transparent background that tracks progress through three
 * videos toward a withdrawal reward. Progress lives in step, which starts from the
 * "new_param_step" argument and is advanced by ad callbacks. updateStepViews redraws the three
 * video markers and their connectors from step. When the activity is created, the dialog plays an
 * entry animation on the packet box that ends in a looping finger guide, loads an ad into
 * adContainer and wires up the buttons. Each press of the watch button requests an ad: its
 * impression increments step, and its close redraws the markers, saves step to AppStore and, once
 * three videos are counted, dismisses with result -1; the close button dismisses with result -2.
 */
package app.ui.dialog.luckpacket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import app.ad.dialog.AdEventLogger
import app.ad.dialog.AdManager
import app.core.util.common.helper.ToastUtils
import app.sdk.core.common.util.disableDialogDismiss
import app.launch.ReportDispatcher
import app.store.AppStore
import app.util2.SpanUtil
import app.util2.StringResUtil
import app.module.feature.luckpacket.R
import app.module.feature.luckpacket.databinding.DialogNewGetLuckPacketBinding
import app.module.base.core.dialog.BaseDialogFragment
import app.module.base.core.util.holder.AppContextProvider
import app.module.base.core.util.holder.LifeHolder

/**
 * 新人提现8888元弹窗，看满三个视频后领取
 */
class NewGetLuckPacketDialog : BaseDialogFragment() {

    /**
     * Number of videos counted so far, where 0 means none; updateStepViews treats any value above
     * 2 as all three done, and onClose caps it at 3.
     */
    private var step = 0

    companion object{
        /**
         * Stores the starting step in the arguments under "new_param_step", and setupViews reads
         * it back with a default of 0. For example, newInstance(2) opens with two videos marked,
         * and the watch button requests "8888_third_video".
         */
        fun newInstance(step: Int): NewGetLuckPacketDialog {
            val args = Bundle().apply {
                putInt("new_param_step",step)
            }
            return NewGetLuckPacketDialog().apply {
               this.arguments = args
            }
        }
    }

    /**
     * The ad callbacks pass their step changes and view updates to this holder's post instead of
     * doing that work inside the callback itself.
     */
    private val presenter: LifeHolder = LifeHolder(this)
    lateinit var binding: DialogNewGetLuckPacketBinding

    /**
     * Keeps the inflated binding in the lateinit field; every other method uses binding, so none
     * of them may run before this one.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DialogNewGetLuckPacketBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Together with full height and the transparent background, this lets the layout itself cover
     * the whole screen.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }


    //Binder定制各个步骤下的信息
    private fun updateStepViews() {
        // Each branch redraws everything up to its step, so a repeated call with the same step
        // changes nothing further, and a step of 0 or below leaves the layout untouched. For step
        // 2, icons and labels 1 and 2 are marked done and connector 1 between them is coloured.
        if (step == 1) {
            binding.ivNewLuckVideo1.imageResource = R.drawable.ic_new_luck_video_done
            binding.tvNewLuckVideo1.setTextColor(StringResUtil.getColor(R.color.new_luck_video_done))
            binding.tvCashRewardDialogContinue.text = "继续视频"
        } else if (step == 2) {
            binding.ivNewLuckVideo1.imageResource = R.drawable.ic_new_luck_video_done
            binding.tvNewLuckVideo1.setTextColor(StringResUtil.getColor(R.color.new_luck_video_done))

            binding.ivNewLuckVideo2.imageResource = R.drawable.ic_new_luck_video_done
            binding.tvNewLuckVideo2.setTextColor(StringResUtil.getColor(R.color.new_luck_video_done))

            binding.newLuckView1.backgroundColor =
                ContextCompat.getColor(
                    AppContextProvider.getContext(),
                    R.color.new_luck_video_done
                )
            binding.tvCashRewardDialogContinue.text = "继续视频"
        } else if (step > 2) {
            binding.ivNewLuckVideo1.imageResource = R.drawable.ic_new_luck_video_done
            binding.tvNewLuckVideo1.setTextColor(StringResUtil.getColor(R.color.new_luck_video_done))

            binding.ivNewLuckVideo2.imageResource = R.drawable.ic_new_luck_video_done
            binding.tvNewLuckVideo2.setTextColor(StringResUtil.getColor(R.color.new_luck_video_done))

            binding.ivNewLuckVideo3.imageResource = R.drawable.ic_new_luck_video_done
            binding.tvNewLuckVideo3.setTextColor(StringResUtil.getColor(R.color.new_luck_video_done))

            binding.newLuckView1.backgroundColor =
                ContextCompat.getColor(
                    AppContextProvider.getContext(),
                    R.color.new_luck_video_done
                )
            binding.newLuckView2.backgroundColor =
                ContextCompat.getColor(
                    AppContextProvider.getContext(),
                    R.color.new_luck_video_done
                )
            binding.tvCashRewardDialogContinue.text = "继续视频"

        }
    }

    /**
     * The animation, the ad load and the view setup all use binding, which inflateBinding has
     * already set by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startRotateAnimation()
        loadAd()
        setupViews()
    }

    private fun setupViews() {
        disableDialogDismiss()
        ReportDispatcher.event("Z_new_8888_show")

        // Redraws at once if the first icon has finished its layout; otherwise the redraw waits
        // for that icon's next layout pass.
        if (ViewCompat.isLaidOut(binding.ivNewLuckVideo1) && !binding.ivNewLuckVideo1.isLayoutRequested) {
            updateStepViews()
        } else {
            binding.ivNewLuckVideo1.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so the redraw runs once and not on every
                    // later layout change.
                    view.removeOnLayoutChangeListener(this)
                    updateStepViews()
                }

            })
        }
        binding.tvCashRewardDialogCashTitle.text =
            SpanUtil.sizeAll("提现8888元", arrayOf("8888"), 40)
        // Falls back to 0 when there are no arguments or the key is missing.
        step = arguments?.getInt("new_param_step", 0) ?: 0

        binding.btnWatchVideo.setOnClickListener {
            // Chooses the ad slot from the number of videos already counted: 1 gives the second
            // slot, 2 the third, and 0 or any value of 3 or more the first.
            var adPosition = when (step) {
                1 -> "8888_second_video"
                2 -> "8888_third_video"
                else -> "8888_first_video"
            }
            // Step advances on impression, not on close, so a video counts once it has been shown
            // even if it is closed early; the close then redraws with the new step.
            AdManager.loadAd(adPosition, object : AdEventLogger() {
                override fun onClose() {
                    super.onClose()
                    presenter.post {
                        updateStepViews()
                        // Three counted videos finish the flow: step is capped at 3, result -1 is
                        // set, and the dialog is dismissed allowing state loss, so the dismissal
                        // still goes through after the state has been saved.
                        if (step >= 3) {
                            step = 3
                            setResult(-1)
                            dismissAllowingStateLoss()
                        }
                        // Saved on every close, after the cap, so a finished flow stores 3.
                        AppStore.getInstance().withdrawVideo1 = step
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    presenter.post {
                        // With a starting step of 1, the first impression makes it 2 and reports
                        // "Z_new_8888_two_video"; values above 3 report nothing.
                        step++
                        when (step) {
                            1 -> {
                                ReportDispatcher.event("Z_new_8888_one_video")
                            }

                            2 -> {
                                ReportDispatcher.event("Z_new_8888_two_video")
                            }

                            3 -> {
                                ReportDispatcher.event("Z_new_8888_get")
                            }
                        }
                    }
                }

                // A failed ad shows a toast and leaves step unchanged, so the next press requests
                // the same slot again.
                override fun onError(msg: String) {
                    super.onError(msg)
                    ToastUtils.showNullableToast("领取奖励失败")
                }

                override fun onAdShow(): Boolean {
                    return false
                }
            })
        }

        // Result -2 marks a close without finishing, as opposed to -1 on completion.
        binding.btnClose.setOnClickListener {
            setResult(-2)
            dismissAllowingStateLoss()
        }

    }

    /**
     * Shows an ad for "load_msg" inside adContainer, tied to this fragment, with a default config
     * and an empty callback.
     */
    private fun loadAd() {
        AdManager.showAd(
            "load_msg",
            binding.adContainer,
            this,
            AdManager.createAdConfig(),
            {}
        )
    }

    /**
     * Runs only when the entry animation ends; the asset animation loads from the "finger" assets
     * and repeats indefinitely.
     */
    private fun showFingerGuide() {
        binding.ltCashRewardDialogFinger.visibility = View.VISIBLE
        binding.ltCashRewardDialogFinger.setAnimation("finger/data.json")
        binding.ltCashRewardDialogFinger.setImageAssetsFolder("finger/images/")
        binding.ltCashRewardDialogFinger.repeatCount = ValueAnimator.INFINITE
        binding.ltCashRewardDialogFinger.playAnimation()
    }

    override fun onDestroyView() {
        binding.btnClose.release()
        super.onDestroyView()
    }

    private fun startRotateAnimation() {
        // The box spins once around its vertical axis while growing from zero to full size in both
        // directions.
        val rotationAnimator =
            ObjectAnimator.ofFloat(binding.ivLuckPacketBox, "rotationY", 0f, 360f)
        val scaleXAnimation =
            ObjectAnimator.ofFloat(binding.ivLuckPacketBox, "scaleX", 0f, 1f)
        val scaleYAnimation =
            ObjectAnimator.ofFloat(binding.ivLuckPacketBox, "scaleY", 0f, 1f)
        val animatorSet = AnimatorSet().apply {
            // 设置插值器
            interpolator = DecelerateInterpolator()
            // 动画时长 800ms
            duration = 800
            // 同时执行三个动画
            play(rotationAnimator).with(scaleXAnimation).with(scaleYAnimation)
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 可以不做处理
            }

            // The finger guide appears only when the set ends; the cancel callback does nothing,
            // so it never shows the guide.
            override fun onAnimationEnd(animation: Animator) {
                showFingerGuide()
            }

            override fun onAnimationCancel(animation: Animator) {
                // 可以不做处理
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 可以不做处理
            }
        })
        animatorSet.start()
    }


}
