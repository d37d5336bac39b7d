/*
 * Drives a five-cell step reward screen. Cell states come from the view model shared with the
 * activity, are held in rewardItems, and each position is bound to its own layout. Once the
 * activity is created, the page is logged and reported, the cells are built and bound, and then
 * the step counter, progress bar, buttons and banner ad are set up. Tapping an available cell
 * requests a balance update. Each result updates the step count, marks that cell claimed, rebinds
 * it and opens a result dialog that can lead on to a child dialog.
 */
package com.mc.cpyr.running.step_reward.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.core.lib.ui.fragment.BaseBindingFragment
import app.logging.LogManager
import app.sdk.helper.DebouncedClicks
import ad.dialog.base.SpinnerSheet
import app.core.common.data.base.response.bank.BalanceResponse as RewardResult
import app.action.dispatch.ActionRunner
import app.action.dispatch.SettingsStore
import app.ui.layout.token.Token
import app.ad.res.ids.DrawableIds
import app.running.main.step.reward.databinding.StepRewardBinding
import app.reward.steps.module.feature.dialog.ui.PopupScenesPreFragment as StepRewardDialog
import app.reward.steps.ui.StepRewardDialogFragment
import app.reward.steps.StepRewardViewModel
import app.ad.dialog.AdManager
import app.core.util.common.helper.ToastUtils
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/step/reward/main")
class StepRewardFragment : BaseBindingFragment<StepRewardBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one instance with anything else that asks
     * the same activity for it. It is created on first use, which must come after attachment,
     * since requireActivity throws before that.
     */
    private val viewModel: StepRewardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StepRewardViewModel::class.java)
    }

    /**
     * Holds each cell's state token by position. Positions 0 to 4 map to the layouts in bindItem,
     * and requestReward edits entries in place by index.
     */
    private val rewardItems = ArrayList<Token>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StepRewardBinding {
        // attachToRoot is false, so the view is not added to container here; the fragment
        // machinery attaches it.
        return StepRewardBinding.inflate(inflater, container, false)
    }

    private fun showAd() {
        // Loads a banner into adContainer. Only a SHOW_SUCCESS status is reported to ActionRunner;
        // every other status is ignored.
        AdManager.showAd(
            StringDecoder2.decode(byteArrayOf(), 4),
            binding.adContainer,
            requireActivity(),
            callBack = { status ->
                when (status) {
                    AdStatus.SHOW_SUCCESS -> {
                        ActionRunner.onAdShown()
                    }

                    else -> {}
                }
            }
        )
    }

    private fun requestReward(index: Int) {
        // updateBalance returns a nullable observable, so when it is null the tap does nothing
        // further. The amount is sent as viewModel.stepReward in text, stamped with the current
        // epoch milliseconds.
        AppConfig.updateBalance(
            requireContext(),
            GoldType.STEP_REWARD,
            viewModel.stepReward.toString(),
            StringDecoder.decode(byteArrayOf(), 69),
            System.currentTimeMillis().toString()
        )?.observe(
            viewLifecycleOwner,
            object : Observer<RewardResult> {
                override fun onChanged(value: RewardResult) {
                    // A missing or non-numeric holderValue counts as 0, so "120" gives 120 while
                    // "12a" gives 0.
                    viewModel.setStepCount(value.holderValue?.toIntOrNull() ?: 0)
                    // index is the position captured when the cell was bound. The entry there is
                    // switched to the claimed state and its cell rebound, which swaps its
                    // background and tap behaviour.
                    val item = rewardItems[index]
                    item.key = Token.claimedState()
                    rewardItems[index] = item
                    bindItem(
                        IndexedValue(
                            index,
                            rewardItems[index]
                        )
                    )
                    // The dialog gets the result's timestamp and the same parsed value. Each int
                    // it emits opens a child dialog for that index.
                    StepRewardDialog(
                        value.timestamp,
                        value.holderValue?.toIntOrNull() ?: 0
                    ).showDialog(parentFragmentManager, StepRewardDialog.tag)
                        .subscribeBy(onNext = { showChildDialog(it) })
                }
            }
        )
    }

    private fun showChildDialog(index: Int) {
        // Shown through childFragmentManager, so the dialog is owned by this fragment rather than
        // its parent.
        StepRewardDialogFragment.newInstance(index).showDialog(
            childFragmentManager,
            StringDecoder.decode(byteArrayOf(), 4)
        )
    }

    private fun bindCell(
        cell: ViewGroup,
        entity: Token,
        index: Int
    ) {
        // Each cell layout must have a TextView as its first child, or this cast throws
        // ClassCastException.
        val rewardValueTv = cell.getChildAt(0) as TextView
        // A key matching none of the three states leaves the cell untouched.
        when (entity.key) {
            Token.claimedState() -> {
                // Guide step 2 is set only after the first cell was shown available. Claiming it
                // hides the loading view, loops the empty-view animation and moves the guide to 3,
                // so this block runs once.
                if (index == 0 && SettingsStore.instance.guideStep == 2) {
                    binding.loadingView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyView.apply {
                        repeatCount = LottieDrawable.INFINITE
                    }
                    binding.emptyView.playAnimation()
                    SettingsStore.instance.guideStep = 3
                }
                // INVISIBLE rather than GONE keeps the amount's space, so the cell keeps its size.
                rewardValueTv.visibility = View.INVISIBLE
                cell.background = resources.getDrawable(
                    DrawableIds.bgClaimed,
                    null
                )
                // Claimed cells only answer taps with a message.
                DebouncedClicks.setOnDebouncedInvokeListener(cell) {
                    ToastUtils.showLongToast(
                        StringDecoder2.decode(byteArrayOf(), 15)
                    )
                }
            }

            Token.availableState() -> {
                // On the first cell, guide step 1 starts a looping loading animation and moves the
                // guide to 2, which the claimed branch later checks.
                if (index == 0 && SettingsStore.instance.guideStep == 1) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingView.apply {
                        repeatCount = LottieDrawable.INFINITE
                    }
                    binding.loadingView.playAnimation()
                    SettingsStore.instance.guideStep = 2
                }
                rewardValueTv.visibility = View.VISIBLE
                rewardValueTv.text = entity.value
                cell.background = resources.getDrawable(
                    DrawableIds.bgAvailable,
                    null
                )
                // Only available cells can start a reward request.
                cell.setOnClickListener {
                    requestReward(index)
                }
            }

            Token.lockedState() -> {
                rewardValueTv.visibility = View.VISIBLE
                rewardValueTv.text = entity.value
                cell.background = resources.getDrawable(
                    DrawableIds.bgLocked,
                    null
                )
                // Locked cells keep showing their amount but only answer taps with a message.
                cell.setOnClickListener {
                    ToastUtils.showLongToast(
                        StringDecoder2.decode(byteArrayOf(), 222)
                    )
                }
            }
        }
    }

    private fun refreshItems() {
        // Cleared and refilled in place because requestReward indexes into this same list.
        rewardItems.clear()
        rewardItems.addAll(viewModel.buildRewardItems())
        // withIndex pairs each token with its position, which bindItem uses to pick the cell.
        rewardItems.withIndex().forEach { item ->
            bindItem(item)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogManager.info(StringDecoder2.decode(byteArrayOf(), 5))
        ActionRunner.onPageShown()
        // Cells are bound before initViews, so guide animations start before the step counter,
        // buttons and ad are set up.
        refreshItems()
        initViews()
    }

    private fun bindItem(entity: IndexedValue<Token>) {
        // Positions 0 to 4 each own one cell layout. Any other position is bound to the same
        // layout as position 0.
        when (entity.index) {
            0 -> {
                bindCell(
                    binding.layout,
                    entity.value,
                    entity.index
                )
            }

            1 -> {
                bindCell(
                    binding.rewardLayout,
                    entity.value,
                    entity.index
                )
            }

            2 -> {
                bindCell(
                    binding.stepsLayout,
                    entity.value,
                    entity.index
                )
            }

            3 -> {
                bindCell(
                    binding.doneLayout,
                    entity.value,
                    entity.index
                )
            }

            4 -> {
                bindCell(
                    binding.lastRewardLayout,
                    entity.value,
                    entity.index
                )
            }

            else -> {
                bindCell(
                    binding.layout,
                    entity.value,
                    entity.index
                )
            }
        }
    }

    private fun initViews() {
        // cachedStepCount is appended to the decoded prefix as text.
        binding.stepCountText.text =
            StringDecoder.decode(byteArrayOf(), 56) +
                    viewModel.cachedStepCount + ""
        // Progress is the step count as a percent of 10000, truncated: 2500 steps give 25 and 9999
        // give 99. A null count leaves the bar unchanged.
        if (viewModel.cachedStepCount == 0) {
            binding.progressBar.setProgress(0)
        } else {
            // 10000 steps fill the bar
            viewModel.cachedStepCount
                ?.let { (it / 10000f * 100).toInt() }
                ?.let { binding.progressBar.setProgress(it) }
        }
        binding.backButton.setOnClickListener {
            // Back closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
        binding.helpButton.setOnClickListener {
            SpinnerSheet().show(
                parentFragmentManager,
                StringDecoder2.decode(byteArrayOf(), 58)
            )
        }
        // The ad is requested last, after the other views are bound.
        showAd()
    }

    companion object {
        /**
         * Decoded once, when the companion object is initialised.
         */
        private val tag = StringDecoder2.decode(byteArrayOf(), 112)
    }
}
