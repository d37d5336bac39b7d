/*
 * A dialog fragment that offers a step reward: it shows the step count and double that number,
 * shows an ad in its container, and loads a rewarded ad when confirm is tapped. When that ad
 * reports REWARD, the claim runs through the lifecycle holder, clears the cancelable flag and
 * sends a balance update for the order id. Once a response arrives, the step count becomes the
 * result and the dialog closes. The cancelable flag is shared state that decides both shouldShowAd
 * and whether a dismissal notifies ActionRunner.
 */
package app.reward.steps.module.feature.dialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.lib.common.core.util.lifecycle.LifeHolder
import app.ad.dialog.AdManager
import app.core.util.common.helper.AnimUtils
import app.action.dispatch.ActionRunner
import ad.dialog.base.BaseSheet
import app.core.common.data.base.response.bank.BalanceResponse as ApiResponse
import app.reward.steps.module.feature.databinding.StepRewardDialogBinding
import app.reward.steps.StepRewardViewModel
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class PopupScenesPreFragment(private val orderId: String?, val steps: Int) :
    BaseSheet<Int>() {
    private val viewModel: StepRewardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StepRewardViewModel::class.java)
    }
    /**
     * Bound to this fragment; the reward claim goes through its runWhenReady instead of being
     * called directly from the ad callback.
     */
    private val rewardPresenter = LifeHolder(this)
    /**
     * Starts true and becomes false only through setShowAd, which onRewardClicked calls with
     * false.
     */
    private var cancelable = true
    private lateinit var binding: StepRewardDialogBinding

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    companion object {
        val tag = StringDecoder.decode(byteArrayOf(), 120)
    }

    override fun shouldShowAd(): Boolean {
        return cancelable
    }

    private fun loadAd() {
        AdManager.loadAdWithStatus(
            StringDecoder2.decode(byteArrayOf(), 104),
            childFragmentManager
        ) { status ->
            when (status) {
                AdStatus.LOADING -> {
                    ActionRunner.onAdLoading()
                }
                AdStatus.REWARD -> {
                    rewardPresenter.runWhenReady { onRewardClicked() }
                }
                else -> {
                }
            }
        }
    }

    private fun onRewardClicked() {
        ActionRunner.onRewardClaim()
        // Cleared before the balance request, so the dismissal that follows a successful claim
        // skips onDialogDismiss.
        setShowAd(false)
        // Without an order id no balance update is sent, and the dialog stays open with no result
        // set.
        if (orderId == null) return
        // The safe call means a null return observes nothing, so neither the result nor the
        // dismissal happens.
        AppConfig.updateBalance(
            requireContext(),
            GoldType.STEP_REWARD,
            steps.toString(),
            StringDecoder.decode(byteArrayOf(), 80),
            orderId
        )?.observe(viewLifecycleOwner, object :
            Observer<ApiResponse> {
            override fun onChanged(response: ApiResponse) {
                // Every emitted response, whatever it holds, sets the step count as the result and
                // closes the dialog.
                setResult(steps)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (shouldShowAd()) {
            ActionRunner.onDialogDismiss()
        }
    }

    fun setShowAd(show: Boolean) {
        cancelable = show
    }

    fun bindViews() {
        binding.titleView.text = StringDecoder.decode(byteArrayOf(), 141) + steps + StringDecoder2.decode(byteArrayOf(), 223)
        // For example, 500 steps shows 1000.
        binding.countView.text = (steps * 2).toString()
        binding.confirmButton.setOnClickListener {
            ActionRunner.onConfirmClick()
            loadAd()
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    fun setupViews() {
        bindViews()
        showAdFragment()
    }

    fun showAdFragment() {
        AdManager.showAd(
            StringDecoder2.decode(byteArrayOf(), 10),
            binding.adContainer,
            this,
            AdManager.createAdConfig()
        ) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    ActionRunner.onAdShowed()
                }
                else -> {
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionRunner.onDialogCreated()
        AnimUtils.disableDialogDismiss(this)
        // setupViews reads binding, so it depends on inflateBinding having assigned it first.
        setupViews()
    }

    override fun onDestroyView() {
        // Cancels the close button's timer while the binding still exists, before the view is torn
        // down.
        binding.closeButton.cancelTimer()
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = StepRewardDialogBinding.inflate(inflater, container, false)
        return binding
    }
}
