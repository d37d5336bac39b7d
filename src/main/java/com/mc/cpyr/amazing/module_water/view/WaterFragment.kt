/*
 * Shows a page that tracks daily records against a target of eight, with a record list, a
 * confirm-to-record button and an ad slot. initViews wires the title, list and click handlers,
 * then observes the view model's record stream. Each emission updates the count text, counter,
 * progress bar and list together. currentProgress is shared state: it holds the last target
 * percentage, which is where the next animation starts and what blocks recording once it reaches
 * 100.
 */
package com.mc.cpyr.amazing.module_water.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.helper.ToastUtils
import app.core.util.common.misc.SpanFormatter
import app.core.util.feature.water.databinding.WaterBinding
import app.ui.adapter2.ChapterAdapter
import app.ui.confirm.ConfirmDialogFragment
import app.core.util.feature.water.viewmodel.AdSlot2
import app.sdk.route.helper.navigate
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * Registered under this route path so the page can be opened by path rather than by class.
 */
@Route(path = "/water/page/home")
class WaterFragment : BindingFragment<WaterBinding>() {

    /**
     * Last target percentage, always between 0 and 100.
     */
    private var currentProgress = 0f
    /**
     * NewInstanceFactory builds AdSlot2 through its no-argument constructor on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(AdSlot2::class.java)
    }
    private val adapter = ChapterAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WaterBinding.inflate(inflater, container, false)

    override fun initViews() {
        setupTitle()
        setupRecyclerView()
        
        binding.titleBar.setBackClickListener { requireActivity().finish() }
        binding.titleBar.setMenuClickListener { 
            navigate(requireContext(), StringDecoder2.decode(byteArrayOf(), 59))
        }
        
        binding.actionButton.setOnClickListener {
            // An exact comparison works because updateProgress caps the target at exactly 100f, so
            // eight or more records reach it.
            if (currentProgress == 100f) {
                ToastUtils.showShortToast(StringDecoder.decode(byteArrayOf(), 200))
                return@setOnClickListener
            }
            
            // recordToday runs only when the dialog emits a result.
            ConfirmDialogFragment()
                .showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 164))
                .subscribeBy { getViewModel().recordToday() }
        }

        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 92),
            binding.adContainer,
            this,
            AdManager.createAdConfig(),
            AdStatusCallback
        )

        getViewModel().recordsSubject.observe(this) { records ->
            binding.countText.text = StringDecoder2.decode(byteArrayOf(), 122) + records.size + ""
            // This uncapped text (10 records gives 125.0%) is replaced frame by frame by the
            // counter animation that updateProgress starts right after.
            binding.counterView.text = "${records.size * 100f / 8}%"
            updateProgress(records.size)
            adapter.submitList(records)
        }
    }

    override fun provideViewModel(): BaseViewModel = getViewModel()

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun setupTitle() {
        binding.titleView.text = SpanFormatter.styleFirstFull(
            StringDecoder2.decode(byteArrayOf(), 254),
            StringDecoder2.decode(byteArrayOf(), 138),
            38,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 89)),
            false
        )
    }

    // Progress is the share of eight records, capped at 100.
    private fun updateProgress(progress: Int) {
        // For example, 3 records give 37.5, and 9 records give 112.5, which is capped to 100.
        val targetProgress = (progress * 100f / 8).run {
            if (this > 100f) 100f else this
        }
        
        // Starts from the previous target, so the bar moves from where it last stopped.
        ObjectAnimator.ofFloat(binding.progressView, StringDecoder.decode(byteArrayOf(), 39), currentProgress, targetProgress).apply {
            duration = 1000
            start()
        }
        
        // toInt truncates, so a target of 37.5 shows 37%.
        animateCounter(currentProgress.toInt(), targetProgress.toInt())
        // Saved after both animations start, so they use the old value as their start.
        currentProgress = targetProgress
    }

    /**
     * Writes each interpolated whole number as a percent over one second.
     */
    private fun animateCounter(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 1000
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.counterView.text = "$value%"
            }
            start()
        }
    }

    private fun getViewModel() = viewModel

    companion object
}
