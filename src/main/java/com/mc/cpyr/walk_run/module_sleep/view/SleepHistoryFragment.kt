/*
 * Shows a vertical list of sleep history items, fed by the list LiveData of an ItemListViewModel
 * and drawn by an ItemAdapter. The base fragment inflates the binding and gets the view model
 * through the overrides here, then initView wires the back button, the RecyclerView and the
 * observer.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.ui.list.adapter.ItemAdapter
import app.sdk.core.feature.sleep.databinding.SleepHistoryBinding
import app.sleep.vm.ItemListViewModel
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter registers the fragment under this path, so other modules can open it by path string.
 */
@Route(path = "/sleep/history/home")
class SleepHistoryFragment : BindingFragment<SleepHistoryBinding>() {

    /**
     * Lazy, so the view model is built on first use; NewInstanceFactory needs ItemListViewModel to
     * have a no-argument constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ItemListViewModel::class.java) }
    private val adapter = ItemAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SleepHistoryBinding? {
        return SleepHistoryBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun initView() {
        binding.titleBar.setBackClickListener { requireActivity().finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // LiveData delivers each emitted list only while the fragment is at least started.
        viewModel.listLiveData.observe(this) { mutable ->
            adapter.submitList(mutable)
        }
    }
}
