/*
 * Runs the daily water screen: each entry in the list from the view model's waterData counts as
 * one cup. Each entry becomes a millilitre total, a cup count, a percentage of an eight-cup goal
 * and an animated progress view. The progress field keeps the last clamped percentage between
 * emissions, so each animation starts where the previous one ended. The footer also reads progress
 * to decide whether another cup may be logged. A result from WaterSucDialog calls resetWater, and
 * the view model's next emission runs the same update path.
 */
package com.cc.bb.apacket13.water.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.helper.Loading
import app.core.util.common.helper.ToastUtils
import app.core.util.common.misc.SpanFormatter
import com.mc.cpyr.common.util.bar.StatusBarUtil as StatusBarUtils
import app.sdk.helper.navigate
import health.app.feature.main.databinding.NewWaterFragmentHomeBinding
import app.ui.water.viewmodel.WaterViewModel
import app.ui.water.widget.adapter.WaterAdapter
import app.ui.water.widget.dialog.WaterSucDialog

/**
 * 喝水主页面
 */
@Route(path = "/new/water/page/new/home")
class WaterFragment : BindingFragment<NewWaterFragmentHomeBinding>() {
    /**
     * Last percentage shown, from 0 to 100. It starts at 0, so the first emission animates up from
     * empty, and it equals exactly 100f only after the clamp in animateProgress.
     */
    private var progress = 0f
    /**
     * Created on first access and scoped to this fragment; provideViewModel hands the same
     * instance to the base class.
     */
    private val viewModel: WaterViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            WaterViewModel::class.java
        )
    }
    private val adapter = WaterAdapter()

    private fun setupRecyclerView() {
        binding.waterList.adapter = adapter
        binding.waterList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Counts the percentage label between two whole numbers over one second, replacing the raw
     * value the observer set.
     */
    private fun animateNumber(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 1000 // 动画持续时间，毫秒
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                binding.waterProgressPercentageTv.text = "$animatedValue%"
            }
        }.start()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewWaterFragmentHomeBinding {
        return NewWaterFragmentHomeBinding.inflate(inflater, container, false)
    }

    private fun setupTitle() {
        binding.title.text = SpanFormatter.styleFirstFull("每日8杯水", "8", 38, Color.parseColor("#FE7B0A"), true)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightMode(requireActivity(), true)
    }

    override fun initViews() {
        setupTitle()
        setupRecyclerView()
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.toolbar.setMenuClickListener {
            // Opens the route declared by WaterHistoryFragment.
            requireContext().navigate("/new/water/page/new/history")
        }
        binding.footerText.setOnClickListener {
            // Only the clamped value 100f matches, so 8 or more cups blocks further logging.
            if (progress == 100f) {
                ToastUtils.showShortToast("已完成签到")
                return@setOnClickListener
            }
            Loading
            val childFragmentManager = childFragmentManager
            // resetWater runs once for each result the dialog emits.
            WaterSucDialog().showForResult(childFragmentManager, "WaterSucDialog").subscribeBy {
                viewModel.resetWater()
            }

        }
        AdManager.showAd("load_msg", binding.adContainer, this) {}
        // With 3 entries this shows 900ml and 3 cups. The label reads 37.5% until the animation
        // rewrites it. Entries beyond 8 still add 300ml each and all reach the adapter.
        viewModel.waterData().observe(this, Observer {
            binding.waterProgressTips.text = "今日已喝${it.size}杯水"
            binding.tv1.text = "${it.size * 300}ml"
            binding.tv1.text = SpanFormatter.styleFirstFull("${it.size * 300}ml", "${it.size * 300}", 40, Color.parseColor("#232127"), true)
            binding.waterProgressTips.text = SpanFormatter.styleFirstFull("今日已喝${it.size}杯水", "${it.size}", 22, Color.parseColor("#5230CE"), true)
            binding.waterProgressPercentageTv.text = "${it.size * 100f / 8}%"
            animateProgress(it.size)
            adapter.setItems(it)
        })
    }

    @SuppressLint("ObjectAnimatorBinding", "NewApi")
    private fun animateProgress(target: Int) {
        // Share of the eight-cup goal; 10 cups gives 125, which is clamped to 100.
        var progressN = target * 100f / 8
        if (progressN > 100f) progressN = 100f
        // 创建一个ObjectAnimator来动画化"percentage"属性
        val animator = ObjectAnimator.ofFloat(
            binding.progressView,
            "percentage",
            progress,
            progressN
        ) // 进度的起始值和结束值

        // 设置动画时长为1秒
        animator.duration = 1000
        animator.start()
        // toInt truncates, so 37.5 animates the label to 37. progress is updated only after both
        // animations start, because both use its old value as their start.
        animateNumber(progress.toInt(), progressN.toInt())
        progress = progressN
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
