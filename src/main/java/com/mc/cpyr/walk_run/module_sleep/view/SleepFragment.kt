/*
 * Runs the sleep-tracking screen. It binds the layout to a SleepViewModel and restyles the
 * start/stop button whenever the view model's sleeping state changes. initViews sets up the
 * title-bar actions, loads a banner into the ad container, observes that state, and sends taps and
 * long presses on the button to the view model. A long press ends a session. A short session stops
 * at once with a toast. A longer one first waits for a result from StopSleepDialog, then shows a
 * CountdownDialog built from the session's start time and stops.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.helper.ToastUtils
import app.business.main.sleep.ui.SleepColors
import app.business.main.sleep.ui.databinding.FragmentSleepBinding
import app.ui.countdown.CountdownDialog
import app.business.main.sleep.ui.dialog.record.StopSleepDialog
import app.business.main.sleep.ui.vm.SleepViewModel
import app.lib.ui.fragment.dialog.core.lifecycle.getOrCreateHolder
import app.router.helper.navigate
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/sleep/page/home")
class SleepFragment : BindingFragment<FragmentSleepBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSleepBinding {
        return FragmentSleepBinding.inflate(inflater, container, false)
    }

    /**
     * Created lazily with NewInstanceFactory, so SleepViewModel needs a no-argument constructor.
     * This one instance is bound into the layout and returned from provideViewModel.
     */
    val viewModel: SleepViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            SleepViewModel::class.java
        )
    }

    /**
     * Builds a new 24f-radius rectangle with a left-to-right gradient on every call. True selects
     * the sleeping style, and false selects the idle style that takes its colours from
     * SleepColors.
     */
    fun updateButtonState(isSleeping: Boolean) {
        if (isSleeping) {
            binding.sleepButton.apply {
                background = DrawableLoader.create(Shape.RECTANGLE).apply {
                    setCornerRadius(24f)
                    setGradient(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        StringDecoder.decode(byteArrayOf(), 246),
                        StringDecryptor.decode(byteArrayOf(), 39),
                        ""
                    )
                }.build()
                text = StringDecoder.decode(byteArrayOf(), 130)
            }
        } else {
            binding.sleepButton.apply {
                background = DrawableLoader.create(Shape.RECTANGLE).apply {
                    setCornerRadius(24f)
                    setGradient(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        SleepColors.buttonGradientStart,
                        SleepColors.buttonGradientEnd,
                        -0x1
                    )
                }.build()
                text = StringDecryptor.decode(byteArrayOf(), 50)
            }
        }
    }


    override fun initViews() {
        binding.viewModel = viewModel

        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setMenuClickListener {
            val context = requireContext()
            navigate(context, StringDecoder.decode(byteArrayOf(), 51))
        }

        // 加载广告
        loadBannerAd()

        // Each state change restyles the button first and then refreshes the view model's timer
        // display, so both follow the same value.
        viewModel.sleepingState.observe(this, Observer { isSleeping ->
            updateButtonState(isSleeping)
            viewModel.updateTimerDisplay()
        })

        binding.sleepButton.setOnClickListener { view ->
            viewModel.onStartButtonClick(view)
        }

        binding.sleepButton.setOnLongClickListener {
            // 如果没有正在睡眠，则长按无效
            if (viewModel.sleepingState.value == false) {
                return@setOnLongClickListener true
            }
            
            // 检查睡眠时间是否超过3分钟，如果没有则提示
            if (System.currentTimeMillis() - viewModel.startTime < 3 * 60 * 1000) {
                ToastUtils.showLongToast(StringDecoder.decode(byteArrayOf(), 168))
                viewModel.onStopButtonClick(binding.sleepButton)
                return@setOnLongClickListener true
            }
            
            // The stop runs only when the dialog emits a result. The countdown dialog receives the
            // start time and the current time read when that result arrives.
            StopSleepDialog().showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 93))
                .subscribeBy(onNext = {
                    getOrCreateHolder(this).post {
                        CountdownDialog.newInstance(
                            viewModel.startTime,
                            System.currentTimeMillis()
                        ).show(
                            childFragmentManager,
                            StringDecryptor.decode(byteArrayOf(), 116)
                        )
                    }
                    viewModel.onStopButtonClick(binding.sleepButton)
                })
            true
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    fun loadBannerAd() {
        // The empty trailing lambda means the fragment does nothing with the ad call's callback.
        AdManager.showAd(
            StringDecryptor.decode(byteArrayOf(), 41),
            binding.adContainer,
            this,
            AdManager.createAdConfig()
        ) {
        }
    }

}
