/*
 * Runs a sleep-tracking screen. Its layout is bound to SleepViewModel2, and the sign-in button is
 * restyled whenever the view model's running state changes. A tap starts through the view model. A
 * long press on a running session either stops it at once if it is under three minutes, or asks
 * through SleepTipsDialog first. On the dialog's result it queues a SleepResultFragment for the
 * session and then stops. An ad is also loaded into the ad container when the views are set up.
 */
package com.cc.bb.apacket13.sleep.view

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import com.mc.cpyr.lib_common.databinding.DrawableLoader.GradientAngle
import app.SleepColors
import app.ad.dialog.AdManager
import app.common.base.BindingFragment
import app.core.util.common.helper.ToastUtils
import com.mc.cpyr.common.util.bar.StatusBarUtil as StatusBarHelper
import app.sleep.ui.dialog.SleepResultFragment
import app.sleep.ui.dialog.SleepTipsDialog
import app.sleep.vm2.SleepViewModel2
import health.app.feature.main.databinding.NewSleepFragmentHomeBinding
import app.ui.support.getOrCreateHolder
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/new/sleep/page/new_home")
class SleepFragment :  BindingFragment<NewSleepFragmentHomeBinding>() {

    /**
     * Created on first use and scoped to this fragment; NewInstanceFactory needs SleepViewModel2
     * to have a no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(SleepViewModel2::class.java)
    }

    /**
     * Passing false leaves the inflated root unattached to parent here.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): NewSleepFragmentHomeBinding {
       return  NewSleepFragmentHomeBinding.inflate(inflater,parent,false)
    }

    /**
     * true gives the orange gradient and the long-press-to-end label; false gives the SleepColors
     * gradient and the start label.
     */
    private fun updateSignInButton(isSigned: Boolean) {
        if (isSigned) {
            binding.signInBtn.background = DrawableLoader.create(Shape.RECTANGLE)
                .apply {
                    cornerRadius(24f)
                    gradientHex(GradientAngle.LEFT_RIGHT, "#FE7B0A ", "#FE7B0A ", "")
                }
                .build()
            binding.signInBtn.text = "长按结束睡眠"
        }else{
            binding.signInBtn.background = DrawableLoader.create(Shape.RECTANGLE)
                .apply {
                    cornerRadius(24f)
                    gradient(GradientAngle.LEFT_RIGHT, SleepColors.gradientStart, SleepColors.gradientEnd, Color.WHITE)
                }
                .build()
            binding.signInBtn.text = "开始睡眠"
        }
    }

     private fun loadAd() {
        val adContainer = binding.adContainer
        // The fragment is passed as loadCallback, and the empty callBack ignores the ad's result.
        AdManager.showAd(
            adKey = "load_msg",
            viewGroup = adContainer,
            loadCallback = this,
            nativeViewFactory = AdManager.createAdConfig(),
            callBack = { }
        )

    }

    override fun initViews() {
        binding.apply {
            model = viewModel
        }
        val timeText = viewModel.timeText.value!!
        Log.i("时间:","时间:"+viewModel.timeText)
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        loadAd()
        // LiveData sends its current value once the owner starts, so the button matches the state
        // on entry as well as on every later change.
        viewModel.running.observe(this, Observer { running ->
            updateSignInButton(running)
            viewModel.updateTimeText()
        })


        binding.signInBtn.setOnClickListener {
            viewModel.onStartClick(it)
        }

        binding.signInBtn.setOnLongClickListener {
            // When not running, the long press is consumed and nothing else happens.
            if(viewModel.running.value == false){
                return@setOnLongClickListener true
            }
            // 3 * 60 * 1000 = 180000 ms, so a session started 100 s ago (100000 ms) takes the
            // toast path and is stopped without a result dialog.
            if (System.currentTimeMillis() - viewModel.startTime < 3 * 60*1000) { // 少于3分钟
                ToastUtils.showLongToast("结束睡眠时间过短")
                viewModel.onStopClick(binding.signInBtn)
            } else {
                SleepTipsDialog()
                    .showForResult(childFragmentManager, "SleepTipsDialog")
                    .subscribeBy(onNext = {
                        getOrCreateHolder().post(Runnable {
                            SleepResultFragment.newInstance(
                                viewModel.startTime,
                                System.currentTimeMillis()
                            )
                                .show(childFragmentManager, "SleepResultDialog")
                        })
                        viewModel.onStopClick(binding.signInBtn)
                    })
            }
            // Returning true consumes the long press, so the click listener is not fired as well.
            true // 长按事件处理完成
        }
    }
    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status bar uses light mode each time this screen
        // returns to the front.
        StatusBarHelper.setLightMode(requireActivity(), true)
    }

    override fun provideViewModel() = viewModel
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
