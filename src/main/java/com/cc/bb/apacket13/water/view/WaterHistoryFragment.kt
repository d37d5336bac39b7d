/*
 * Shows the water history list that WaterFragment's menu opens through this route. The list in
 * each emission from the view model's historyData goes straight to HistoryAdapter. The back button
 * finishes the whole host activity rather than popping a fragment.
 */
package com.cc.bb.apacket13.water.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import health.app.feature.main.databinding.NewWaterFragmentHistoryBinding
import app.ui.water.viewmodel.WaterHistoryViewModel
import app.ui.water.widget.adapter.HistoryAdapter

@Route(path = "/new/water/page/new/history")
class WaterHistoryFragment : BindingFragment<NewWaterFragmentHistoryBinding>() {
    /**
     * Created lazily and scoped to this fragment; provideViewModel returns the same instance to
     * the base class.
     */
    private val viewModel: WaterHistoryViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WaterHistoryViewModel::class.java) }
    private val adapter = HistoryAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewWaterFragmentHistoryBinding {
        return NewWaterFragmentHistoryBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.historyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.historyList.adapter = adapter

        // The fragment is the lifecycle owner, and each new list replaces the adapter's items.
        viewModel.historyData().observe(this, Observer {
            adapter.setItems(it)
        })
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
