/*
 * Shows the account's withdrawal history as a vertical list below a header, with a back button
 * that finishes the host activity. onActivityCreated calls setupListeners, which wires the button,
 * builds the RecyclerView and then starts observing. The lazily created adapter is the one object
 * shared by the list setup and the observer.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.common.util.bar.StatusBarUtil
import app.reward.model.WithdrawResponse
import app.ui.list.adapter2.SpacingItemDecoration
import app.ui.list.adapter2.StatusTextAdapter
import com.mc.cpyr.running.common.bank.AppConfig
import com.basic.framework.core.ui.fragment.BaseFragment as BaseBindingFragment
import app.withdraw.resources.WithDrawLayoutIds
import app.withdraw.resources.databinding.WithdrawHistoryBinding

@Route(path = "/withdraw/history/main")
class WithDrawCoinHistoryFragment : BaseBindingFragment<WithdrawHistoryBinding>() {
    private val adapter by lazy { StatusTextAdapter() }

    /**
     * Nothing is observed when the fragment has no context or fetchAccountInfo returns null. Each
     * response replaces the whole list, and observing ends with the view's lifecycle.
     */
    private fun observeHistory() {
        context?.let { appContext ->
            AppConfig.fetchAccountInfo(
                appContext
            )?.observe(
                viewLifecycleOwner,
                object : Observer<WithdrawResponse> {
                    override fun onChanged(value: WithdrawResponse) {
                        adapter.setList(value.withdrawHistory)
                    }
                })
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawHistoryBinding {
        return WithdrawHistoryBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
        StatusBarUtil.setLightMode(requireActivity(), true)
    }

    private fun setupRecyclerView() {
        // 设置RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            adapter = this@WithDrawCoinHistoryFragment.adapter
        }
        // The header is inflated without a parent and added once the adapter is attached.
        val header = LayoutInflater.from(context)
            .inflate(WithDrawLayoutIds.withdrawHistoryHeader, null, false)
        adapter.addHeaderView(header)
    }

    private fun setupListeners() {
        // 设置广泛的监听
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        // The adapter is attached before observing starts, so the first response already has a
        // list to fill.
        setupRecyclerView()
        observeHistory()
    }
}
