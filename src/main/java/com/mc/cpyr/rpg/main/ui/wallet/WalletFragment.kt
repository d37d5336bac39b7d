/*
 * Shows a wallet screen with a three-column grid of reward amounts, a balance and count, and a
 * purchase button. The state layout starts in loading, and its refresh listener calls
 * viewModel.loadWallet. Each walletLiveData result either shows an error or goes to showWallet,
 * which fills the adapter and, after 200 ms, lays badge views over the grid cells. Selection is
 * kept twice, in selectedItem and in each TaggedFlag's enabled flag, and both are updated
 * together. purchaseSelected checks the selection and balance, then submits a transfer when the
 * view model has an address, or otherwise goes through a WXManager token request and
 * submitPayment.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.wxsdk.WXManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min
import com.drakeet.multitype.MultiTypeAdapter as TypedAdapter
import app.base2.ItemAdapter
import app.ui.base.CachedFragment
import app.api.model.TaskReward
import app.api.model.RedPacketInfo as TransactionsResponse
import app.rpg.core.common.lib.nav.PageRouter
import app.rpg.core.common.lib.stat.CacheValue
import app.rpg.core.main.feature.R
import app.rpg.core.main.feature.databinding.FragmentWalletBinding
import app.login.viewmodel.ViewModelFactory
import app.login.viewmodel.WalletViewModel
import app.cache.flags.TaggedFlag
import app.ui.stats.row.StatDelegate
import core.account.wechat.common.model.entity.WxUserInfo
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.ui.support.tip as showTip
import androidx.lifecycle.lifecycleScope

@Route(path = "/rpg/fragment/wallet")
class WalletFragment : CachedFragment<FragmentWalletBinding, WalletViewModel>() {

    /**
     * Holds redTicket from the last response and is what purchaseSelected compares prices against;
     * it stays 0.0 until data arrives, so any positive price fails the check before then.
     */
    private var balance: Double = 0.0
    /**
     * Set to the first entry by buildItems and replaced on each click; while null,
     * purchaseSelected only shows a tip.
     */
    private var selectedItem: TaggedFlag? = null
    /**
     * Raw reward list kept so findItemType can map an amount back to its type.
     */
    private var items: List<TaskReward>? = null

    /**
     * Built on first access; the click handler sets selectedItem before selectItem updates the
     * enabled flags.
     */
    private val adapterLazy = lazy {
        TypedAdapter().apply {
            register(TaggedFlag::class, StatDelegate().apply {
                itemClickListener = (object : ItemAdapter.OnItemClickListener<TaggedFlag> {
                    override fun onItemClick(view: View, position: Int, item: TaggedFlag) {
                        selectedItem = item
                        selectItem(position)
                    }
                })
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet
    
    override fun initData() {
        CacheValue.setTitle("")
        binding.backButton.setOnClickListener {
            PageRouter.open(requireContext(), StringDecoder.decode(byteArrayOf(), 194))
        }
        
        binding.toolbar.setTitle(TextDecoder.decode(byteArrayOf(), 8))
        binding.toolbar.showBackButton(true) {
            CacheValue.finish()
            requireActivity().finish()
        }
        
        // The column count of 3 must match the position threshold in GridSpacingDecoration.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapterLazy.value
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        binding.purchaseButton.setOnClickListener { purchaseSelected() }
        binding.stateLayout.setOnRefreshListener { layout, _ -> viewModel.loadWallet() }
        binding.stateLayout.showLoading()
    }
    
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.walletLiveData.observe(this) { resource ->
            when {
                // Checked before isSuccess; any other non-success result changes nothing on
                // screen.
                resource is app.network.result.CacheValue.ErrorResult -> {
                    binding.stateLayout.showError(resource.message)
                    showTip(resource.message.toString())
                }
                resource.isSuccess -> {
                    binding.stateLayout.showContent()
                    showWallet(resource.data)
                }
            }
        }
    }
    
    private fun showWallet(response: TransactionsResponse?) {
        response?.let {
            items = it.amountList
            // buildItems also resets selectedItem to the first entry, so each reload drops an
            // earlier click selection.
            adapterLazy.value.items = buildItems(it.amountList!!)
            binding.balanceText.text = it.exchange.toString()
            binding.countText.text = "${it.redTicket}"
            // The check value comes from redTicket, while balanceText displays exchange.
            balance = it.redTicket.toDouble()
            adapterLazy.value.notifyDataSetChanged()
            
            // The delay lets the grid lay out its children after notifyDataSetChanged, because
            // addBadgeViews reads child positions; lifecycleScope cancels it when the lifecycle
            // ends.
            lifecycleScope.launch {
                delay(200)
                addBadgeViews()
            }
        }
    }
    
    /**
     * Example: three rewards give [TaggedFlag(r0,true), TaggedFlag(r1,false),
     * TaggedFlag(r2,false)], and selectedItem is that first object. An empty list leaves
     * selectedItem unchanged.
     */
    private fun buildItems(raw: List<TaskReward>): List<TaggedFlag> {
        val model = mutableListOf<TaggedFlag>()
        raw.forEachIndexed { index, item ->
            if (index == 0) {
                selectedItem = TaggedFlag(item, true)
                model.add(selectedItem!!)
            } else {
                model.add(TaggedFlag(item, false))
            }
        }
        return model
    }
    
    /**
     * Every adapter item must be a TaggedFlag or the cast throws; an in-range index leaves exactly
     * one item enabled, and its amount is reported to CacheValue.onItemSelected.
     */
    private fun selectItem(selectedIndex: Int) {
        adapterLazy.value.items.forEachIndexed { index, item ->
            (item as TaggedFlag).enabled = (selectedIndex == index)
        }
        adapterLazy.value.notifyDataSetChanged()
        
        (adapterLazy.value.items[selectedIndex] as? TaggedFlag)?.tag?.amount?.let {
            CacheValue.onItemSelected(it)
        }
    }
    
    /**
     * Steps run in this order: selection, then balance, then address. Example: with balance 3.0
     * and price "5", 3.0 < 5.0, so a tip is shown and nothing is submitted. The amount must parse
     * as a number. setValue runs even when the purchase stops here.
     */
    private fun purchaseSelected() {
        val item = selectedItem
        if (item != null) {
            CacheValue.setValue(item.tag.amount)
            val price = item.tag.amount
            if (balance < price.toDouble()) {
                showTip(StringDecoder.decode(byteArrayOf(), 59))
                return
            }
            if (viewModel.hasAddress()) {
                // A result of -1 means no incomplete reward with this amount was found, and
                // submitTransfer is skipped.
                val type = findItemType(price)
                if (type == -1) {
                    showTip(StringDecoder.decode(byteArrayOf(), 172))
                    return
                }
                viewModel.submitTransfer(type, price)
            } else {
                startWeChatRecharge()
            }
        } else {
            showTip(StringDecoder.decode(byteArrayOf(), 225))
        }
    }
    
    /**
     * Only code 200 with a non-null token and openid proceeds; a missing accessToken or unionid is
     * sent as an empty string.
     */
    private fun startWeChatRecharge() {
        showTip(StringDecoder.decode(byteArrayOf(), 61))
        WXManager(requireActivity(), this).requestAccessToken(object : WXManager.ResultCallback {
            override fun onResult(code: Int, token: WxUserInfo?) {
                if (code == 200 && token != null && token.openid != null) {
                    CacheValue.toast(TextDecoder.decode(byteArrayOf(), 248))
                    viewModel.submitPayment(
                        token.accessToken ?: "",
                        token.unionid ?: "",
                        token.openid!!
                    )
                } else {
                    CacheValue.toast(TextDecoder.decode(byteArrayOf(), 8))
                }
            }
        })
    }
    
    /**
     * Matches amount strings exactly, so "5" and "5.0" differ; completed rewards are skipped and
     * the first match wins.
     */
    private fun findItemType(price: String): Int {
        return items?.firstOrNull { it.amount == price && !it.isComplete }?.type ?: -1
    }
    
    /**
     * Clears old badges so repeated loads don't stack them, then pairs each child with the adapter
     * item at the same index. Prices of 5 or more get no badge; otherwise the label depends on
     * min(dayNum, totalNum), with 0 and -1 as special cases. Example: dayNum 2 and totalNum 7 give
     * the prefix followed by 2.
     */
    private fun addBadgeViews() {
        binding.badgeContainer.removeAllViews()
        
        for (i in 0..binding.recyclerView.childCount) {
            binding.recyclerView.getChildAt(i)?.let { container ->
                val badgeView = layoutInflater.inflate(R.layout.item_wallet_badge, null, false)
                val labelTextView = badgeView.findViewById<TextView>(R.id.label)
                
                val model = adapterLazy.value.items[i] as? TaggedFlag
                var shouldShow: Boolean? = null
                if (model != null) {
                    val price = model.tag.amount.toFloat()
                    var show = true
                    if (price >= 5) {
                        show = false
                    } else if (min(model.tag.dayNum, model.tag.totalNum) == 0) {
                        labelTextView.text = StringDecoder.decode(byteArrayOf(), 14)
                    } else if (min(model.tag.dayNum, model.tag.totalNum) == -1) {
                        labelTextView.text = StringDecoder.decode(byteArrayOf(), 250)
                    } else {
                        labelTextView.text = TextDecoder.decode(byteArrayOf(), 31) +
                            min(model.tag.dayNum, model.tag.totalNum)
                    }
                    shouldShow = show
                }
                
                if (shouldShow == true) {
                    // Example: a cell at x 100 with width 300 puts the badge at 100 + 200 = 300,
                    // level with the cell's top.
                    badgeView.x = container.x + 2 * container.width / 3f
                    badgeView.y = container.y
                    binding.badgeContainer.addView(badgeView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }
    
    /**
     * Offsets are in pixels; NO_POSITION (-1) and positions 0 to 2 get no offset.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            rect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position >= 3) { // Gap above every row after the first
                rect.top = 30
            }
        }
    }

    /**
     * Scoped to the activity, so the instance outlives this fragment's recreation and is shared
     * with anything else in that activity that asks the same provider.
     */
    override fun createViewModel(): WalletViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(WalletViewModel::class.java)
    }

    override fun initViews() {}
}
