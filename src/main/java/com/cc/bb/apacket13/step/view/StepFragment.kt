/*
 * Shows a horizontal, snapping list of step records, a header with the selected record's count and
 * derived distance and calorie figures, and an ad slot. Data arrives from StepViewModel as a
 * batch. Each batch rebuilds the shared steps list, marks its last entry checked and fills the
 * header from that entry. Taps and scroll-snap both go through selectStep, which moves the single
 * checked flag in steps and refreshes the header through updateStats. initViews wires the list
 * before it subscribes, so the adapter is attached before the first batch lands.
 */
package com.cc.bb.apacket13.step.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.ad.dialog.AdManager
import app.ui.decoration.SpacingItemDecoration
import com.mc.cpyr.common.util.bar.StatusBarUtil as WindowStyleHelper
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.helper.dpToPx
import app.core.util.common.helper.formatFloat
import app.progress.model.StepProvider
import health.app.feature.main.databinding.NewStepFragmentHomeBinding
import app.step.model2.StepItem
import app.step.adapter.StepAdapter
import app.step.viewmodel.StepViewModel
import app.video.router.RouterHelper

@Route(path = "/new/steep/page/new/home")
class StepFragment : BindingFragment<NewStepFragmentHomeBinding>() {

    // 使用 lazy 修饰 ViewModel 初始化，延迟加载
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(StepViewModel::class.java)
    }

    private val stepViewModel: StepViewModel
        get() = viewModelLazy.value

    private val adapter = StepAdapter()
    /**
     * Selection state lives in each StepItem's isChecked flag, and selectStep keeps at most one
     * item checked.
     */
    val steps = arrayListOf<StepItem>()

    // 使用 lazy 修饰 progressViewModel 初始化，延迟加载
    private val stepViewModelLazy = lazy {
        // Resolved through the router on first use and typed nullable, so every later use goes
        // through a safe call.
        RouterHelper.navigate<StepProvider>("/common/step/provider") as StepProvider?
    }

    private val progressViewModel: StepProvider?
        get() = stepViewModelLazy.value


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewStepFragmentHomeBinding {
        return NewStepFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        WindowStyleHelper.setLightMode(requireActivity(), true)

        // 设置返回按钮点击监听器
        binding.toolbar.setBackClickListener {
            requireActivity().finish() // 关闭当前 Activity
        }

        // 加载广告
        loadAd()

        // 设置 RecyclerView
        setupRecyclerView()

        // 设置 ViewModel 数据观察
        setupViewModel()
    }

    /**
     * Hands the step view model to the base fragment.
     */
    override fun provideViewModel(): BaseViewModel {
        return stepViewModel
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        AdManager.showAd("load_msg", binding.adContainer, this, AdManager.createAdConfig()) {

        }
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        val snapHelper = LinearSnapHelper()
        binding.stepList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.stepList.adapter = adapter
        binding.stepList.addItemDecoration(SpacingItemDecoration(0, dpToPx(4)))

        // Taps select the item directly, and selectStep ignores a tap on the item that is already
        // checked.
        adapter.setOnItemClickListener { _, _, position ->
            selectStep(position) // 点击后更新选择状态
        }

        // The snap helper ends each fling with one item aligned. The listener below selects that
        // item once scrolling goes idle.
        snapHelper.attachToRecyclerView(binding.stepList)
        binding.stepList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
                    // A missing snap view, layout params of another type or a thrown exception all
                    // yield null, which leaves the selection unchanged.
                    val position = try {
                        val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                        val currentViewHolder = snapView?.layoutParams
                        if (currentViewHolder is RecyclerView.LayoutParams) {
                            currentViewHolder.viewLayoutPosition
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }

                    position?.let { selectedPosition ->
                        selectStep(selectedPosition)
                    }
                }
            }
        })
    }

    /**
     * 设置 ViewModel 数据观察
     */
    private fun setupViewModel() {
        progressViewModel?.stepsLiveData?.observe(this) { _ ->

        }

        stepViewModel.steps.observe(this) { batch ->

            batch.items?.let { items ->
                steps.clear()
                // Expects a non-empty list, because the last entry supplies the header count
                // before the loop runs.
                binding.stepCurrentNum.text = items[items.size -1].current.toString()

                updateStats(items[items.size -1].current)

                items.forEachIndexed { index, item ->
                    if (index == items.size - 1 && steps.size == index) {
                        steps.add(StepItem(true, batch.page, item.current, item.timestamp))
                    } else {
                        steps.add(StepItem(false, batch.page, item.current, item.timestamp))
                    }
                }

                adapter.setList(steps)
                // Scrolls to the end so the checked last item is in view.
                binding.stepList.scrollToPosition(steps.size - 1)
            }
        }
    }

    /**
     * 选择步骤
     */
    private fun selectStep(position: Int) {
        // Choosing the checked item again returns early and skips a full redraw. Clearing the old
        // flag before setting the new one keeps a single item checked.
        if (!steps[position].isChecked) {
            steps.firstOrNull { it.isChecked }?.isChecked = false
            steps[position].isChecked = true

            binding.stepCurrentNum.text = steps[position].progress.toString()

            updateStats(steps[position].progress)

            // Uses a full refresh because both the old and the new checked rows change.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新公里数和卡路里
     */
    private fun updateStats(progress: Int) {
        // Divides steps by 2000 for the distance figure, then multiplies by 60 for calories. For
        // example, 5000 steps gives 2.5, which goes to formatFloat with two places, and 150
        // calories after toInt truncates the product.
        val calories = progress.toFloat() / 2000
        binding.stepKilometer.text =  formatFloat(calories,2)
        binding.stepCalories.text =  (calories * 60).toInt().toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
