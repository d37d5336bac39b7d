package com.mc.cpyr.running.module_purse.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.basic.framework.core.log.util.LogSwitch
import com.basic.framework.core.log.util.Logger
import com.basic.framework.core.ui.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.navigation.module.router.ModuleNavigator
import app.ad.dialog.AdManager
import com.running.app.common.ad.AdOptions
import com.running.app.common.util.NumberUtils
import com.running.app.common.widget.GridSpacingDecoration
import com.running.app.wallet.common.router.WalletNavigator
import app.action.dispatch.ActionRunner
import com.running.app.wallet.purse.R
import com.running.app.wallet.purse.adapter.list.GridAdapter
import com.running.app.wallet.purse.adapter.list.RecordAdapter
import com.running.app.wallet.purse.databinding.FragmentWalletBinding
import com.running.app.wallet.purse.viewmodel.FundsViewModel
import com.running.app.wx.model.entity.WxUserInfo
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder
import com.toolkit.kit.core.EventReporter
import com.toolkit.kit.core.config.ConfigManager
import com.toolkit.kit.core.user.UserManager
import com.toolkit.kit.storage.kv.KvStore
import com.wallet.shared.viewmodel.WalletViewModel

import sizing.util.screen.DimensionUtils

@Route(path = "/wallet/fm/home")
class PurseFragment : BaseFragment<FragmentWalletBinding>() {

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

    private val wxManager by lazy {
        WXManager(
            requireActivity(),
            this
        )
    }

    private val wxCallback = object : WXManager.ResultCallback {
        override fun onResult(code: Int, wxAccessToken: WxUserInfo?) {
            if (code == 200) {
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

    override fun onViewReady() {
        super.onViewReady()
        ActionRunner.onPageShow()
        loadAds()
        requestWxData()

    }

    private fun renderResult(result: WxUserInfo?) {
        if (LogSwitch.isEnabled(1)) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 198) + result)
        }
        if (result == null) {
            if (LogSwitch.isEnabled(1)) {
                Logger.d(StringDecoder.decode(byteArrayOf(), 60))
            }
            binding.run {
                contentBinding.run {
                    Glide.with(this@PurseFragment)
                        .load(R.drawable.default_avatar)
                        .into(ivAvatar)
                    tvNickname.text = StringDecoder.decode(byteArrayOf(), 92)
                    tvWxName.visibility = View.GONE
                    layoutLogin.visibility = View.VISIBLE
                    layoutLogin.setOnClickListener {
                        ActionRunner.onLoginClick()
                        wxManager.requestWxUserInfo(wxCallback, true)
                    }
                    tvNickname.setOnClickListener {
                        ActionRunner.onLoginClick()
                        wxManager.requestWxUserInfo(wxCallback, true)
                    }
                    ivAvatar.setOnClickListener {
                        ActionRunner.onLoginClick()
                        wxManager.requestWxUserInfo(wxCallback, true)
                    }
                }
            }
        } else {
            binding.run {

                contentBinding.run {
                    Glide.with(this@PurseFragment)
                        .load(result.getHeadImgUrl())
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(ivAvatar)
                    tvWxName.visibility = View.VISIBLE
                    tvWxName.text = StringCipher.decode(byteArrayOf(), 25) + getString(R.string.wx_name)
                    layoutLogin.visibility = View.GONE
                    tvNickname.text = result.getNickname()
                }

                contentBinding.layoutLogin.setOnClickListener {

                }

                contentBinding.run {
                    tvNickname.setOnClickListener {
                    }
                    ivAvatar.setOnClickListener {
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
        val isWxUser = KvStore.getString(StringCipher.decode(byteArrayOf(), 61)) != null
                && !UserManager.isVisitor()
        // A missing config or switch counts as enabled
        if ((ConfigManager.getConfig()?.getWalletSwitch()?.isWalletShown() ?: true)
            && (ConfigManager.getConfig()?.getWalletSwitch()?.isWalletOpen() ?: true)
            && isWxUser
        ) {
            binding.contentBinding.run {
                rvRecord.layoutManager = GridLayoutManager(
                    context,
                    3
                )
                rvRecord.adapter = recordAdapter
                rvRecord.addItemDecoration(
                    GridSpacingDecoration(
                        DimensionUtils.dp2px(requireContext(), 10),
                    )
                )
                recordAdapter.setList(fundsViewModel.getRecordItems())
            }
        } else {
            binding.contentBinding.layoutRecord.visibility = View.GONE
        }
    }

    private fun setupGridList() {
        binding.contentBinding.run {
            binding.contentBinding.rvGrid.layoutManager =
                GridLayoutManager(context, 2)
            binding.contentBinding.rvGrid.adapter = gridAdapter
            binding.contentBinding.rvGrid.addItemDecoration(
                GridSpacingDecoration(
                    DimensionUtils.dp2px(requireContext(), 10),
                )
            )
            gridAdapter.setList(
                fundsViewModel.getGridItems()
            )
        }
    }

    private fun loadAds() {
        AdManager.showAd(
            StringCipher.decode(byteArrayOf(), 61),
            binding.flAd,
            this,
            AdManager.defaultOptions()
        ) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> ActionRunner.onAdShown()
                else -> {
                }
            }
        }
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 254),
            binding.contentBinding.flFeedAd,
            this,
            AdOptions()
        ) {
        }
        bindClickListeners()
        initViews()
    }


    private fun requestWxData() {
        wxManager.requestWxUserInfo(wxCallback, false)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindClickListeners() {
        binding.contentBinding.run {
            layoutHistory.setOnClickListener {
                ActionRunner.onHistoryClick()
                WalletNavigator.openHistory(requireContext())
            }

            AppConfig.getCountLiveDataValue()
                .observe(viewLifecycleOwner, object : Observer<Int> {
                    override fun onChanged(value: Int?) {
                        binding.contentBinding.tvCount.text = value!!.toString()
                        if (value / 100000f > 0.001) {
                            binding.contentBinding.tvRatio.text =
                                "${NumberUtils.format(
                                    value / 10000f,
                                    2
                                )}"
                        } else {
                            binding.contentBinding.tvRatio.text = StringCipher.decode(byteArrayOf(), 247)
                        }
                    }
                })

            layoutLeftEntry.setOnClickListener {
                ActionRunner.onLeftEntryClick()
                ModuleNavigator.openLeftEntry(requireContext())
            }
            layoutRightEntry.setOnClickListener {
                ActionRunner.onRightEntryClick()
                ModuleNavigator.openRightEntry(requireContext())
            }
        }
    }
}
