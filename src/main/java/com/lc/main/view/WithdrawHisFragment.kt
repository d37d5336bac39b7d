/*
 * Shows the withdrawal history as a list of WithdrawHistory rows, or an empty-state image and text
 * when there are none. The view model comes from a ViewModelProvider scoped to this fragment.
 * initData sets the status bar to light mode, makes the toolbar's navigation icon finish the host
 * activity, and attaches a linear layout manager and the lazily built MultiTypeAdapter.
 * observeViewModel watches historyList on the view lifecycle, replaces the adapter's items and
 * toggles visibility through setListVisible. Each row is bound by a delegate that copies the date
 * and amount strings into the item layout.
 */
package com.lc.main.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import com.mc.cpyr.common.util.bar.StatusBarUtil
import app.framework.mvvm.adapter.item.delegate.LayoutItemDelegate
import holder.BindingViewHolder
import holder.BaseViewHolder2 as ItemViewHolder
import app.base.binding.BindingFragment as BaseFragment
import app.config.model2.WithdrawHistory
import app.video.money.R
import app.video.money.databinding.FragmentWithdrawHisBinding
import app.video.money.databinding.ItemWithdrawHisBinding
import app.video.money.viewmodel.WithdrawHisViewModel
import com.drakeet.multitype.MultiTypeAdapter as o0oOoo00_2

/**
 * 提现历史
 */
@Route(path = "/video/money/mine/withdraw_his")
class WithdrawHisFragment :
    BaseFragment<FragmentWithdrawHisBinding, WithdrawHisViewModel>() {


    override fun getLayoutId() = R.layout.fragment_withdraw_his

    override fun createViewModel() = ViewModelProvider(this)[WithdrawHisViewModel::class.java];
    override fun initData() {
        StatusBarUtil.setLightMode(requireActivity(), true)

        // If the fragment has no activity, the safe cast yields null and nothing is finished.
        binding.toolbar.setNavigationOnClickListener {
            (activity as? Activity)?.finish();
        }

        binding.mineWithdrawHisRv.layoutManager = LinearLayoutManager(requireContext());
        // Reading adapter here triggers its lazy construction the first time.
        binding.mineWithdrawHisRv.adapter = adapter;

    }

    override fun observeViewModel() {
        viewModel.historyList.observe(viewLifecycleOwner) {
            // A null list and an empty list both show the empty state; any earlier items stay in
            // the adapter but the list is hidden.
            if (it != null && it.isNotEmpty()) {
                adapter.items = it
                setListVisible(true)
                // The whole list is redrawn because the items were replaced wholesale.
                adapter.notifyDataSetChanged();
            } else {
                setListVisible(false)
            }
        }
    }

    override fun initViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * The lazy adapter is built once per fragment instance, so it outlives a destroyed view and is
     * reattached by initData.
     */
    @get:SuppressLint("NotifyDataSetChanged")
    val  adapter : o0oOoo00_2  by lazy {
        val adapter = o0oOoo00_2();
        // WithdrawHistory items are the only type registered, and they bind through
        // WithdrawItemFactory, which receives the same layout id as both arguments.
        adapter.register(
            WithdrawHistory::class.java,
            WithdrawItemFactory(
                R.layout.item_withdraw_his,
                R.layout.item_withdraw_his
            ),
        )
        adapter
    }


    /**
     * Shows either the list or the empty image and text, never both.
     */
    private fun setListVisible(visible: Boolean) {
        if (visible) {
            binding.mineWithdrawHisRv.visibility = View.VISIBLE
            binding.mineWithdrawHisEmptyIv.visibility = View.GONE
            binding.mineWithdrawHisEmptyTv.visibility = View.GONE
        } else {
            binding.mineWithdrawHisRv.visibility = View.GONE
            binding.mineWithdrawHisEmptyIv.visibility = View.VISIBLE
            binding.mineWithdrawHisEmptyTv.visibility = View.VISIBLE
        }
    }

    /**
     * Only viewType is passed to LayoutItemDelegate.
     */
    private class WithdrawItemFactory( @LayoutRes layoutId: Int,  viewType: Int) : LayoutItemDelegate<WithdrawHistory>(viewType) {

        override fun createViewHolder(view: View): ItemViewHolder<WithdrawHistory> {
            return object : BindingViewHolder<WithdrawHistory, ItemWithdrawHisBinding>(view) {
                override fun bindItem(item: WithdrawHistory) {
                    item.run {
                        // A null date or amount skips that assignment, so the TextView keeps the
                        // text it already had.
                        date?.run {
                            binding.itemWithdrawDateTv.text = date;
                        }
                        amount?.run {
                            binding.itemWithdrawAmountTv.text = amount;
                        }
                    }
                }
            }
        }
    }

}
