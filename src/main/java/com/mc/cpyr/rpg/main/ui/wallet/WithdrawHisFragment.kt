package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.game.core.feature.wallet.R
import com.game.core.feature.wallet.databinding.WithdrawHisBinding
import app.login.viewmodel.WalletViewModel
import app.login.viewmodel.ViewModelFactory
import app.ui.stats.row.SummaryDelegate
import app.api.model.Transaction
import app.ui.base.CachedFragment
import androidx.lifecycle.lifecycleScope
import app.util.text.codec.strings.StringDecoder2

/**
 * Registered with ARouter under this path, so the screen can be opened by its route.
 */
@Route(path = "/rpg/fragment/withdraw")
class WithdrawHisFragment : CachedFragment<WithdrawHisBinding, WalletViewModel>() {

    /**
     * Created once on first use and shared by the observer and the RecyclerView; each Transaction
     * row is drawn by SummaryDelegate.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Transaction::class, SummaryDelegate())
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_history

    override fun createViewModel(): WalletViewModel {
        // Scoping to requireActivity() gives this fragment the same WalletViewModel instance as
        // its host activity and that activity's other fragments.
        return ViewModelProvider(requireActivity(), ViewModelFactory())[WalletViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Null and empty lists are treated the same: the empty view is shown and the list is
        // hidden.
        viewModel.transactionsLiveData.observe(this, object : Observer<List<Transaction>?> {
            override fun onChanged(transactions: List<Transaction>?) {
                if (transactions.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    // The whole list is replaced and then fully redrawn by notifyDataSetChanged,
                    // with no item-level diffing.
                    adapter.items = transactions
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initViews() {

    }

    override fun initData() {
        binding.toolbar.setTitle(StringDecoder2.decode(byteArrayOf(), 163))
        // Back finishes the whole host activity instead of popping this fragment.
        binding.toolbar.showBackButton(true) { requireActivity().finish() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ItemSpacingDecoration())
            adapter = this@WithdrawHisFragment.adapter
        }

        // 加载交易记录
        lifecycleScope.launchWhenResumed {
            // Waits while the fragment is not resumed; results reach the screen only through the
            // transactionsLiveData observer.
            viewModel.loadTransactions()
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item, including the first, gets a top gap of 30 raw pixels, not dp, so the
            // gap's size varies with screen density.
            outRect.top = 30
        }
    }
}
