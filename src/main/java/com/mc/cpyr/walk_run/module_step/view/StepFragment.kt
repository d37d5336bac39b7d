/*
 * Shows a horizontal, snapping list of daily step records and copies the selected day's count into
 * the header text views. observeData sets up the toolbar, the ad slot and the list. It then
 * rebuilds the steps list each time the view model's result emits, marks the last entry as
 * selected and scrolls to it. Tapping an item or letting the list snap to rest both go through
 * selectItem, which moves the selected flag and refreshes the header and stats. The steps list is
 * the state shared by the observer, selectItem and the adapter.
 */
package com.mc.cpyr.walk_run.module_step.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

import app.util.text.codec.strings.StringDecoder
import util.android.size.dpToPx

import app.step.ui.progress.StepProgressAdapter
import app.step.remote.StepRepository
import app.step.model.DailyStepRecord
import app.res.binding.BaseStepMainBinding
import app.progress.model.ProgressState
import app.ui.decoration.SpacingItemDecoration
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.ad.dialog.AdManager
import app.walk.lib.common.ext.formatFloat
import app.walk.lib.common.ui.statusbar.StatusBarUtil

@Route(path = "/steep/page/home")
class StepFragment : BindingFragment<BaseStepMainBinding>() {

    /**
     * Created on first access and scoped to this fragment; NewInstanceFactory builds it through a
     * no-argument constructor.
     */
    private val viewModel: StepRepository by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StepRepository::class.java)
    }

    private val adapter = StepProgressAdapter()
    private val steps = ArrayList<DailyStepRecord>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BaseStepMainBinding {
        return BaseStepMainBinding.inflate(inflater, container, false)
    }

    override fun observeData() {
        StatusBarUtil.setTransparentForWindow(requireActivity(),true)

        binding.toolbar.setBackClickListener { requireActivity().finish() }
        loadAd()
        setupRecyclerView()

        // Each emission replaces the whole list, so an earlier selection made by tapping or
        // snapping is dropped in favour of the newest record.
        viewModel.result.observe(this) { itemInfo ->
            steps.clear()
            binding.subtitleView.text = itemInfo.items?.lastOrNull()?.current.toString()
            updateStepStats(itemInfo.items?.lastOrNull()?.current ?: 0)

            itemInfo.items?.forEach { item: ProgressState ->
                // the newest entry starts out selected
                if(steps.size == (itemInfo.items?.size ?: -1) - 1) {
                steps.add(DailyStepRecord(true,itemInfo.page, item.current,item.timestamp))
                }else{
                    steps.add(DailyStepRecord(false,itemInfo.page, item.current,item.timestamp))
                
                }

            }
            adapter.setNewData(steps)
            // Brings the newest, preselected record into view after each rebuild.
            binding.recyclerView.scrollToPosition(steps.size - 1)
        }
    }

    private fun loadAd() {
        AdManager.showAd(
            adId = StringDecoder.decode(byteArrayOf(), 14),
            placeholderView = binding.frameLayout,
            lifecycleOwner = this,
            config = AdManager.createAdConfig(),
            onStatusChanged = { }
        )
    }

    private fun setupRecyclerView() {
        val snapHelper = LinearSnapHelper()
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@StepFragment.adapter
            addItemDecoration(SpacingItemDecoration(0, requireContext().dpToPx(4)))
        }

        adapter.setOnItemClickListener { _, _, position -> selectItem(position) }
        // Attached after the layout manager is set, so findSnapView below works against the
        // horizontal LinearLayoutManager.
        snapHelper.attachToRecyclerView(binding.recyclerView)

        // selects the item that snapped into place once scrolling has stopped
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Waiting for the idle state means selection runs once the snap has settled, not
                // on every scroll frame, and an empty list is skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
                    val centerPosition = try {
                        val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                        centerView?.layoutParams?.let { params ->
                            (params as RecyclerView.LayoutParams).viewAdapterPosition
                        }
                    } catch (e: Exception) {
                        null
                    }
                    centerPosition?.let { selectItem(it) }
                }
            }
        })
    }

    /**
     * Does nothing when the position is already selected; otherwise it clears the first selected
     * record before setting the new one, keeping at most one record selected.
     */
    private fun selectItem(position: Int) {
        if (!steps[position].isReached) {
            steps.firstOrNull { it.isReached }?.isReached = false
            steps[position].isReached = true
            binding.subtitleView.text = steps[position].steps.toString()
            updateStepStats(steps[position].steps)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Worked example: 5000 steps gives 5000 / 2000 = 2.5, which is passed to formatFloat(2) for
     * actionView, and 2.5 * 60 = 150 goes to titleView.
     */
    private fun updateStepStats(steps: Int) {
        val distanceKm = steps.toFloat() / 2000
        binding.actionView.text = distanceKm.formatFloat(2)
        binding.titleView.text = (distanceKm * 60).toInt().toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
