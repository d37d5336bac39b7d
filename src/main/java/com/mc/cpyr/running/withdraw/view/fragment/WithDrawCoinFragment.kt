/*
 * Shows a coin withdrawal page: a three-column grid of withdrawal products, the live coin balance
 * and its cash equivalent, a banner ad, a rewarded-video button and a separate watch-reward
 * withdrawal card. Products arrive from AppConfig into the shared items list, and a click on the
 * grid marks exactly one item as selected. Both withdrawal paths first ask WXManager for a WeChat
 * login, and they share one callback. The awaitingWxLogin flag, set or cleared before the login
 * starts, decides whether the returned openid goes to loadCoinStatus for the watch card or to
 * requestWithdraw for the selected product. All server replies are shown through the same rule:
 * 200 shows a success dialog, 500 a failure dialog, and anything else toasts the message.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import com.basic.framework.core.ui.fragment.BaseFragment as BaseBindingFragment
import com.dn.core.lib.base.lifecycle.ext.LifecycleRunner as UiHandler
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.navigation.module.router.ModuleNavigator as Navigator
import app.ad.reward.dialog.GoldRewardDialog
import com.running.core.biz.data.dialog.WithdrawResultDialog
import app.core.common.data.base.response.bank.BalanceResponse as GoldRewardResponse
import app.reward.model.RewardResponse
import app.reward.model.WithdrawResponse as WithdrawProducts
import app.reward.model.WithdrawResponse
import app.action.dispatch.ActionRunner
import app.ui.list.adapter2.ProductBindingAdapter
import app.feature.reward.withdraw.ui.list.model.ItemState
import app.ad.dialog.AdManager
import app.core.util.common.helper.formatFloat
import app.core.util.common.helper.ToastUtils
import app.ui.decoration.GridSpacingItemDecoration
import core.account.wechat.common.model.entity.WxUserInfo as WxAuthResult
import app.launch.ReportDispatcher as EventTracker
import com.withdraw.module.databinding.WithDrawCoinBinding

import io.reactivex.rxjava3.kotlin.subscribeBy

import app.fragment.router.DpUtils as DisplayUtils

@Route(path = "/withdraw/coin/main")
class WithDrawCoinFragment : BaseBindingFragment<WithDrawCoinBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithDrawCoinBinding {
        return WithDrawCoinBinding.inflate(inflater, container, false)
    }


    private val adapter = ProductBindingAdapter()
    /**
     * Lazy so that requireContext and requireActivity run on first use, once the fragment is
     * attached, and not when the field is built.
     */
    private val wxManager by lazy {
        WXManager(requireContext(), requireActivity())
    }
    /**
     * Holds the product states in adapter order, so a grid position indexes straight into this
     * list; selection state lives here, not in the adapter.
     */
    private val items = mutableListOf<ItemState>()
    // coin balance from AppConfig's user info, null if unavailable
    private fun getCoinBalance(): Int? {
        val info = AppConfig.getBalanceInfo() ?: return null
        val s = info.amount ?: return null
        return s.toInt()
    }
    // set while a WeChat login for the watch-reward withdrawal is pending
    private var awaitingWxLogin = false

    /**
     * The page-show event is reported before any data is loaded; initData needs the binding, which
     * is ready by this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionRunner.onPageShow()
        initData()
        initExtra()
    }

    private fun initExtra() {}

    private fun initData() {
        setupRecyclerView()
        // Observed with the fragment itself as owner, so the observer outlives the view. Each
        // non-null product becomes one ItemState appended to items, and null entries are skipped
        // by the continue. An empty or missing list leaves the adapter untouched.
        AppConfig.fetchAccountInfo(requireContext())?.observe(this, Observer<WithdrawProducts> { it ->
            if (it != null) {
                val size = it.products?.size ?: 0
                if (size > 0) {
                    for (i in 0 until size) {
                        val item = ItemState()
                        item.info = it.products?.get(i) ?: continue
                        items.add(item)
                    }
                    adapter.setList(items)
                }
            }
        })
        observeCoinBalance()   // 订阅金币数量
        bindClickListeners()
        setupWithdrawView()
        showBannerAd()
    }

    private fun observeCoinBalance() {
        // Shows the raw coin count, plus a cash value when the balance is above one thousandth of
        // 100000. For example, 25000 gives 25000 / 10000 = 2.5, formatted to two decimals, while
        // 50 gives 0.0005 and falls back to the fixed decoded text.
        AppConfig.getCountLiveDataValue().observe(viewLifecycleOwner, Observer<Int> { balance ->
            binding.include.coinText.text = balance.toString()
            if (balance / 100000.0f > 0.001) {
                binding.include.cashText.text =
                    "" + formatFloat(balance / 10000.0f, 2) + ""
            } else {
                binding.include.cashText.text = StringDecoder.decode(byteArrayOf(), 68)
            }
        })
    }

    private fun showBannerAd() {
        AdManager.showAd(
            TextDecoder.decode(byteArrayOf(), 201),
            binding.include.adContainer,
            requireActivity(),
            AdManager.createAdConfig()
        ) { status ->
            if (AdStatus.SHOW_SUCCESS == status) {
                // Only a successful banner show is reported; all other ad statuses are ignored.
                ActionRunner.onBannerShow()
            }
        }
    }

    private fun bindClickListeners() {
        binding.include.linkButton.setOnClickListener {
            ActionRunner.onLinkClick()
            Navigator.open(requireActivity(), StringDecoder.decode(byteArrayOf(), 224))
        }

        // rewarded video
        binding.include.videoButton.setOnClickListener {
            ActionRunner.onVideoClick()
            // The click event is tracked before the ad loads. Each outcome is tracked with its own
            // event. A load or show failure also finishes the host activity, so the user leaves
            // the page.
            AdManager.loadAdWithStatus(
                StringDecoder.decode(byteArrayOf(), 50), childFragmentManager
            ) { adStatus ->
                when (adStatus) {
                    AdStatus.SHOW_SUCCESS -> EventTracker.onEvent(
                        TextDecoder.decode(byteArrayOf(), 72),
                        mapOf(StringDecoder.decode(byteArrayOf(), 164) to StringDecoder.decode(byteArrayOf(), 46))
                    )
                    AdStatus.CLOSE -> EventTracker.onEvent(
                        TextDecoder.decode(byteArrayOf(), 196),
                        mapOf(TextDecoder.decode(byteArrayOf(), 17) to TextDecoder.decode(byteArrayOf(), 170))
                    )
                    AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED -> {
                        EventTracker.onEvent(
                            TextDecoder.decode(byteArrayOf(), 103),
                            mapOf(StringDecoder.decode(byteArrayOf(), 239) to StringDecoder.decode(byteArrayOf(), 211))
                        )
                        requireActivity().finish()
                    }
                    else -> {
                    }
                }
            }

        }

        // withdraw
        binding.include.withdrawButton.setOnClickListener {
            ActionRunner.onWithdrawButtonClick()
            withdrawSelected()
            // The flag is cleared after the coin withdrawal starts its login, so when the shared
            // callback gets an openid it routes to requestWithdraw rather than to the watch-reward
            // request.
            awaitingWxLogin = false
        }

    }

    // shared by both WeChat login paths; the pending flag decides which request follows
    private val wxCallback = object : WXManager.ResultCallback {
        // Only code 200 with a non-null openid continues. If openid is null nothing happens, and
        // the pending flag keeps its value. The flag is cleared before loadCoinStatus runs, so a
        // later login defaults to the product withdrawal. Any other code shows a toast and clears
        // the flag.
        override fun onResult(code: Int, type: WxAuthResult?) {
            if (code == 200) {
                if (type != null) {
                    type.openid?.let { authCode ->
                        if (awaitingWxLogin) {
                            awaitingWxLogin = false
                            loadCoinStatus(authCode)
                        } else {
                            requestWithdraw(type.openid!!)
                        }
                    }
                }
            } else {
                ToastUtils.showLongToast(StringDecoder.decode(byteArrayOf(), 189))
                awaitingWxLogin = false
            }
        }
    }

    /**
     * The openid is passed to AppConfig as the code for the watch-reward request. Each emitted
     * response is shown by code: 200 success dialog, 500 failure dialog, otherwise the server
     * message.
     */
    private fun loadCoinStatus(code: String) {
        AppConfig.getWxTokenLiveData(requireContext(), code)?.observe(
            this,
            Observer<RewardResponse> { response ->
                when (response.code) {
                    200 -> {
                        WithdrawResultDialog.newInstance(true)
                            .show(childFragmentManager, TextDecoder.decode(byteArrayOf(), 103))
                    }
                    500 -> {
                        WithdrawResultDialog.newInstance(false)
                            .show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 179))
                    }
                    else -> {
                        ToastUtils.showNullableToast(response.message)
                    }
                }
            })
    }

    /**
     * Picks the first selected item. With no selection it shows a toast and stops. It returns
     * silently when the balance is missing, when the item's coin cost does not parse as an
     * integer, or when money is absent. For example, a balance of 3000 against a cost of 5000 only
     * shows a toast. An affordable item logs its money value and then starts the WeChat login.
     */
    private fun withdrawSelected() {
        var item: ItemState? = null
        for (i in items.indices) {
            if (items[i].isSelected) {
                item = items[i]
                break
            }
        }
        when {
            item == null -> {
                ToastUtils.showLongToast(TextDecoder.decode(byteArrayOf(), 87))
            }
            else -> {
                if (getCoinBalance() == null) return
                val needCoin = item.info?.coins?.toIntOrNull() ?: return
                val money = item.info?.money ?: return
                // Safe to force-unwrap only because the null check above reads the same AppConfig
                // value just before.
                val balance = getCoinBalance()!!

                when {
                    balance < needCoin -> {
                        ToastUtils.showLongToast(TextDecoder.decode(byteArrayOf(), 130))
                    }

                    else -> {
                        reportEvent(StringDecoder.decode(byteArrayOf(), 210), money)
                        wxManager.requestAccessToken(wxCallback, true)
                    }
                }
            }
        }
    }

    /**
     * Every event sent this way carries its value under the same single decoded key.
     */
    private fun reportEvent(event: String, value: String) {
        EventTracker.onEvent(event, mapOf(StringDecoder.decode(byteArrayOf(), 25) to value))
    }

    private fun setupRecyclerView() {
        binding.include.productList.adapter = adapter
        binding.include.productList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.include.productList.addItemDecoration(
            GridSpacingItemDecoration(DisplayUtils.dpToPx(13f))
        )
        // Single selection: the previously selected item is cleared, the clicked one is set, and
        // the whole grid is redrawn so both cells update. The money value is reported only when
        // present.
        adapter.setOnItemClickListener { adapter, view, position ->
            val selected = items.find { state -> state.isSelected }
            selected?.isSelected = false
            items[position].isSelected = true
            adapter.notifyDataSetChanged()
            val money = items[position].info?.money
            if (money != null) {
                reportEvent(TextDecoder.decode(byteArrayOf(), 148), money)
            }
        }
    }

    /**
     * Reads the cash field the same way getCoinBalance reads amount, returning null when the info
     * or the field is missing.
     */
    private fun getCashBalance(): Int? {
        val info = AppConfig.getBalanceInfo() ?: return null
        val s = info.cash ?: return null
        return s.toInt()
    }

    private fun setupWithdrawView() {
        binding.include.withdrawView.setListener(object : CommonWithdrawView.OnWithdrawListener {
            override fun onItemClick(money: Int) {
                // after the video, grant the watch reward and refresh the card once the reward dialog emits
                AdManager.loadAdWithStatus(
                    TextDecoder.decode(byteArrayOf(), 214),
                    childFragmentManager
                ) { adStatus ->
                    when (adStatus) {
                        // Posted through UiHandler so that the balance update and the dialog run
                        // on the fragment's lifecycle-bound handler. The reward amount is the
                        // WATCH type's single limit, or a decoded default when there is no limit.
                        AdStatus.SHOW_SUCCESS -> UiHandler.of(this@WithDrawCoinFragment).post {
                            val context = requireContext()
                            val type = GoldType.WATCH
                            val number = AppConfig.getBalanceLimit(type)?.getSingleLimit()?.toString()
                                ?: TextDecoder.decode(byteArrayOf(), 86)
                            AppConfig.updateBalance(
                                context,
                                type,
                                number
                            )?.observe(this@WithDrawCoinFragment, Observer<GoldRewardResponse> { it ->
                                UiHandler.of(this@WithDrawCoinFragment).post {
                                    val updateBalance = it.amount
                                    // Shows the granted amount, or 0 when the reply has none, with
                                    // the current time as a string argument. Each emission from
                                    // the dialog marks the clicked money item on the card as done.
                                    GoldRewardDialog.newInstance(
                                        updateBalance ?: 0,
                                        System.currentTimeMillis().toString(),
                                        GoldType.WATCH.value
                                    ).showObservable(
                                        childFragmentManager,
                                        TextDecoder.decode(byteArrayOf(), 91)
                                    ).subscribeBy(onNext = {
                                        binding.include.withdrawView.markItemDone(money)
                                    })
                                }
                            })
                        }
                        AdStatus.CLOSE -> {
                            // Closing the ad without success only shows a toast; no reward is
                            // requested.
                            ToastUtils.showNullableToast(StringDecoder.decode(byteArrayOf(), 98))
                        }
                        else -> {
                        }
                    }
                }
            }


            override fun onWithdrawClick() {
                val type = GoldType.WATCH
                // When the WATCH balance is not sufficient, the toast embeds the type's limit
                // count between two decoded texts. A wxState equal to a specific decoded value
                // blocks the request with its own toast.
                if (!AppConfig.isBalanceSufficient(type)) {
                    ToastUtils.showShortToast(
                        StringDecoder.decode(byteArrayOf(), 57) +
                                AppConfig.getBalanceLimit(type)?.getLimitCount() +
                                TextDecoder.decode(byteArrayOf(), 184)
                    )
                } else {
                    if (AppConfig.getBalanceInfo()?.wxState == StringDecoder.decode(byteArrayOf(), 139)) {
                        ToastUtils.showShortToast(TextDecoder.decode(byteArrayOf(), 107))
                        return
                    }
                    // Set before the login starts, so that wxCallback sends the openid to
                    // loadCoinStatus. Unlike the product path, the second requestAccessToken
                    // argument is not passed.
                    awaitingWxLogin = true
                    wxManager.requestAccessToken(wxCallback)
                }
            }
        })
    }

    private fun requestWithdraw(code: String) {
        // Uses the selection as it stands when the login returns, not when the button was pressed.
        // With no selected item or no coin value, return@run skips the request. The reply is
        // observed on the view lifecycle and posted to the UI handler before the shared
        // 200/500/other handling.
        val selectCoin = items.find { state -> state.isSelected }
        kotlin.run {
            val productNumberStr = selectCoin?.info?.coins ?: return@run
            AppConfig.withdraw(
                requireContext(),
                productNumberStr,
                code
            )?.observe(viewLifecycleOwner, Observer<WithdrawResponse> { response ->
                UiHandler.of(this@WithDrawCoinFragment).post {
                    when (response.code) {
                        200 -> {
                            WithdrawResultDialog.newInstance(true)
                                .show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 239))
                        }
                        500 -> {
                            WithdrawResultDialog.newInstance(false)
                                .show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 35))
                        }
                        else -> {
                            ToastUtils.showNullableToast(
                                response.message
                            )
                        }
                    }
                }
            })

        }
    }

}
