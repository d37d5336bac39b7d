/*
 * History screen that lists entries in a vertical RecyclerView. Once the activity is created, it
 * wires the back button, attaches the adapter and subscribes to ItemRepository.loadHistory,
 * receiving results on the main thread. Each non-null result replaces the adapter items. Errors go
 * to ErrorIgnorer and are dropped, so the list keeps whatever it already showed.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.repo.source.ItemRepository
import app.step.ui.date.StepDateAdapter
import app.feature.main.morning.signin.databinding.GetUpEarlyHistoryBinding
import app.lib.ui.base.fragment.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@Route(path = "/morning/page/history")
class GetUpEarlyHistoryFragment : BaseFragment<GetUpEarlyHistoryBinding>() {

    /**
     * HistoryViewModelFactory is the lazy initializer, so the ItemRepository is created on first
     * access in onActivityCreated.
     */
    private val historyViewModel: ItemRepository by lazy(HistoryViewModelFactory)
    private val adapter = StepDateAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GetUpEarlyHistoryBinding {
        return GetUpEarlyHistoryBinding.inflate(inflater, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        setupRecyclerView()
        historyViewModel.loadHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .oO0O0oo0(bindToLifecycle())
            .subscribe({ data ->
                if (data != null) {
                    // A null result is skipped, leaving the previous items in place.
                    adapter.setItems(data.items)
                }
            }, ErrorIgnorer)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The qualified this is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@GetUpEarlyHistoryFragment.adapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }
}
