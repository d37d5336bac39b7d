/*
 * A wallet home screen, reachable through its router path, that shows the user's WeChat identity,
 * a coin balance, two item grids and two ad slots. On view ready it records a page show, places
 * the ads, wires the click listeners and both lists, and only then calls
 * WXManager.requestAccessToken with false. The shared wxCallback sends each result to
 * renderResult, which draws either a login prompt (whose taps call the same request with true) or
 * the avatar and nickname. Both view models come from the host activity's ViewModelProvider, so
 * their state is shared with other fragments of that activity.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.basic.framework.core.log.util.LogSwitch
import app.logging.LogManager as Logger
import com.basic.framework.core.ui.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.navigation.module.router.ModuleNavigator
import app.ad.dialog.AdManager
import app.ui.ad.LottieAdButtonHolder as AdOptions
import app.core.util.common.helper.formatFloat
import com.running.app.common.widget.GridSpacingDecoration
import com.running.app.wallet.common.router.WalletNavigator
import app.action.dispatch.ActionRunner
import com.running.app.wallet.purse.R
import com.running.app.wallet.purse.adapter.list.GridAdapter
import com.running.app.wallet.purse.adapter.list.RecordAdapter
import app.ui.databinding2.FrameLayoutBinding as FragmentWalletBinding
import com.running.app.wallet.purse.viewmodel.FundsViewModel
import core.account.wechat.common.model.entity.WxUserInfo
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder
import app.launch.ReportDispatcher as EventReporter
import com.toolkit.kit.core.config.ConfigManager
import com.app.core.common.account.UserManager
import com.toolkit.kit.storage.kv.KvStore
import com.wallet.shared.viewmodel.WalletViewModel

import app.util2.DimenUtil as DimensionUtils

@Route(path = "/wallet/fm/home")
class PurseFragment : BaseFragment<FragmentWalletBinding>() {

    /**
     * Lazy so that requireActivity runs only on first use, after the fragment is attached; earlier
     * access would throw.
     */
    private val walletViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
    }

    private val fundsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FundsViewModel::class.java)
    }

    private val recordAdapter by lazy {
        RecordAdapter()
    }

    private val gridAdapter by lazy {
        GridAdapter()
    }

    /**
     * Created on the first token request and bound to both the activity and this fragment, so it
     * must not be touched before attachment.
     */
    private val wxManager by lazy {
        WXManager(
            requireActivity(),
            this
        )
    }

    /**
     * A code of 200 with user info reports one event and renders the user; any other code reports
     * a different event and renders the logged-out state.
     */
    private val wxCallback = object : WXManager.ResultCallback {
        override fun onResult(code: Int, wxAccessToken: WxUserInfo?) {
            if (code == 200) {
                // With code 200 but null info, run is skipped, so nothing is reported or redrawn
                // and the screen keeps its previous state.
                wxAccessToken?.run {
                    EventReporter.report(
                        StringDecoder.decode(byteArrayOf(), 46),
                        mapOf(StringDecoder.decode(byteArrayOf(), 28) to StringDecoder.decode(byteArrayOf(), 70))
                    )
                    renderResult(wxAccessToken)
                }
            } else {
                EventReporter.report(
                    StringCipher.decode(byteArrayOf(), 73),
                    mapOf(StringCipher.decode(byteArrayOf(), 209) to StringCipher.decode(byteArrayOf(), 99))
                )
                renderResult(null)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletBinding {
       return FragmentWalletBinding.inflate(inflater, container, false)

    }

    /**
     * The order matters: loadAds also binds listeners and builds both lists, so the views are
     * ready before the WeChat callback redraws them.
     */
    override fun onViewReady() {
        super.onViewReady()
        ActionRunner.onPageShow()
        loadAds()
        requestWxData()

    }

    /**
     * Every branch resets avatar, title, label, topContainer and the three click listeners, so
     * calling it again fully replaces the previous login state.
     */
    private fun renderResult(result: WxUserInfo?) {
        if (LogSwitch.isEnabled(1)) {
            Logger.debug(StringDecoder.decode(byteArrayOf(), 198) + result)
        }
        if (result == null) {
            if (LogSwitch.isEnabled(1)) {
                Logger.debug(StringDecoder.decode(byteArrayOf(), 60))
            }
            // Logged out: the default avatar is shown, the label is hidden and topContainer is
            // shown; each of the three views starts an access-token request with true.
            binding.run {
                contentBinding.run {
                    Glide.with(this@PurseFragment)
                        .load(R.drawable.default_avatar)
                        .into(frameImage)
                    titleView.text = StringDecoder.decode(byteArrayOf(), 92)
                    labelView.visibility = View.GONE
                    topContainer.visibility = View.VISIBLE
                    topContainer.setOnClickListener {
                        ActionRunner.onLoginClick()
                        wxManager.requestAccessToken(wxCallback, true)
                    }
                    titleView.setOnClickListener {
                        ActionRunner.onLoginClick()
                        wxManager.requestAccessToken(wxCallback, true)
                    }
                    frameImage.setOnClickListener {
                        ActionRunner.onLoginClick()
                        wxManager.requestAccessToken(wxCallback, true)
                    }
                }
            }
        } else {
            // Logged in: the head image is circle-cropped by Glide, the label gets a decoded
            // prefix plus the wx_name string, and topContainer is hidden.
            binding.run {

                contentBinding.run {
                    Glide.with(this@PurseFragment)
                        .load(result.getHeadImgUrl())
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(frameImage)
                    labelView.visibility = View.VISIBLE
                    labelView.text = StringCipher.decode(byteArrayOf(), 25) + getString(R.string.wx_name)
                    topContainer.visibility = View.GONE
                    titleView.text = result.getNickname()
                }

                // The empty listeners replace the login listeners set in the null branch, so taps
                // after a successful login no longer start a new request.
                contentBinding.topContainer.setOnClickListener {

                }

                contentBinding.run {
                    titleView.setOnClickListener {
                    }
                    frameImage.setOnClickListener {
                    }
                }
            }
        }
    }

    private fun initViews() {
        setupRecordList()
        setupGridList()
    }

    private fun setupRecordList() {
        // Requires both a stored value under the decoded key (any non-null string) and a
        // non-visitor account.
        val isWxUser = KvStore.getString(StringCipher.decode(byteArrayOf(), 61)) != null
                && !UserManager.isVisitor()
        // A missing config or switch counts as enabled
        if ((ConfigManager.getConfig()?.getWalletSwitch()?.isWalletShown() ?: true)
            && (ConfigManager.getConfig()?.getWalletSwitch()?.isWalletOpen() ?: true)
            && isWxUser
        ) {
            binding.contentBinding.run {
                // Three columns with 10dp spacing; the items come from the activity-scoped
                // FundsViewModel at setup time only.
                listView.layoutManager = GridLayoutManager(
                    context,
                    3
                )
                listView.adapter = recordAdapter
                listView.addItemDecoration(
                    GridSpacingDecoration(
                        DimensionUtils.dpToPx(10f),
                    )
                )
                recordAdapter.setList(fundsViewModel.getRecordItems())
            }
        } else {
            // Otherwise the whole bottom section is hidden and listView never receives an adapter.
            binding.contentBinding.bottomContainer.visibility = View.GONE
        }
    }

    /**
     * Unlike the record list, this grid is always built, with two columns.
     */
    private fun setupGridList() {
        binding.contentBinding.run {
            binding.contentBinding.secondaryList.layoutManager =
                GridLayoutManager(context, 2)
            binding.contentBinding.secondaryList.adapter = gridAdapter
            // addItemDecoration stacks with every call, so repeating this setup on the same view
            // would widen the spacing.
            binding.contentBinding.secondaryList.addItemDecoration(
                GridSpacingDecoration(
                    DimensionUtils.dpToPx(10f),
                )
            )
            gridAdapter.setList(
                fundsViewModel.getGridItems()
            )
        }
    }

    /**
     * Two ad slots: the first reports to ActionRunner only on SHOW_SUCCESS and ignores other
     * statuses; the second ignores its callback entirely.
     */
    private fun loadAds() {
        AdManager.showAd(
            StringCipher.decode(byteArrayOf(), 61),
            binding.frameRoot,
            this,
            AdOptions()
        ) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> ActionRunner.onAdShown()
                else -> {
                }
            }
        }
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 254),
            binding.contentBinding.priceView,
            this,
            AdOptions()
        ) {
        }
        // View wiring is placed here, so it runs once per onViewReady together with the ads.
        bindClickListeners()
        initViews()
    }


    /**
     * Passes false, unlike the login taps, which pass true to the same call.
     */
    private fun requestWxData() {
        wxManager.requestAccessToken(wxCallback, false)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindClickListeners() {
        binding.contentBinding.run {
            middleContainer.setOnClickListener {
                ActionRunner.onHistoryClick()
                WalletNavigator.openHistory(requireContext())
            }

            // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and cannot
            // touch a stale binding.
            AppConfig.getCountLiveDataValue()
                .observe(viewLifecycleOwner, object : Observer<Int> {
                    override fun onChanged(value: Int) {
                        binding.contentBinding.valueView.text = value!!.toString()
                        // For 500, 500/100000 = 0.005 exceeds 0.001, so actionView shows
                        // formatFloat(0.05, 2); for 100 the ratio is exactly 0.001, which fails,
                        // so the decoded fallback text is shown.
                        if (value / 100000f > 0.001) {
                            binding.contentBinding.actionView.text =
                                "${formatFloat(
                                    value / 10000f,
                                    2
                                )}"
                        } else {
                            binding.contentBinding.actionView.text = StringCipher.decode(byteArrayOf(), 247)
                        }
                    }
                })

            // Each side entry records its click with ActionRunner before ModuleNavigator opens the
            // target screen.
            leftContainer.setOnClickListener {
                ActionRunner.onLeftEntryClick()
                ModuleNavigator.openLeftEntry(requireContext())
            }
            rightContainer.setOnClickListener {
                ActionRunner.onRightEntryClick()
                ModuleNavigator.openRightEntry(requireContext())
            }
        }
    }
}
