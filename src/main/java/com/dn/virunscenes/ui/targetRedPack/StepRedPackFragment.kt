/*
 * Shows a sequence of ad and red-pack screens once the page first becomes visible, then closes the
 * hosting activity. The red-pack info arrives through the fragment arguments and is handed to an
 * activity-scoped view model in initView, which also starts loading an ad into adLayout.
 * onFirstVisible registers four steps on a ContinuationRunner; each step shows its content and
 * resumes its continuation when done, and finishing or failing both end the activity. onReady
 * separately asks the view model for a forced ad.
 */
package com.dn.virunscenes.ui.targetRedPack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.resume
import app.base.callback.ReadyCallback
import app.route.builder.PageRouter
import app.fragment.router.FragmentRouter
import lib.virun.core.app.base.fragment.BaseBindingFragment
import lib.virun.core.app.base.fragment.step.executeAD
import lib.virun.core.app.base.helper.ContinuationRunner
import lib.virun.scenes.databinding.VirunFragmentStepRedpackBinding
import lib.virun.scenes.entity.RedpackInfo
import lib.virun.scenes.ui.fragment.AdSlot2
import app.ui.redpack.fragment.RandomRedpackFragment
import app.ui.redpack.fragment.ShowRedpackFragment
import lib.virun.scenes.viewmodel.RandomRedpackViewModel

class StepRedPackFragment: BaseBindingFragment<VirunFragmentStepRedpackBinding>(), ReadyCallback {


    companion object{

        private const val KEY_PARAM = "param"

        /**
         * Always create the page through here, because the param getter casts the stored value to
         * a non-null type and throws if the key is missing.
         */
        fun newInstance(param: RedpackInfo): StepRedPackFragment {
            val fragment = StepRedPackFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PARAM, param)
            fragment.arguments = bundle
            return fragment
        }


    }
    /** Kept in the arguments by newInstance, so a recreated page reads it again. */
    private val param: RedpackInfo
        get() = requireArguments().getSerializable(KEY_PARAM) as RedpackInfo
    /**
     * Scoped to the activity, so other fragments of that activity get the same view model
     * instance; being lazy, it needs an attached activity on first use.
     */
    private val viewModel: RandomRedpackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RandomRedpackViewModel::class.java)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Each step resumes its continuation to let the runner move on to the next one
        ContinuationRunner.runner(uiScope()) { runner ->
            runner.onFinish(Runnable { finishActivity() })
            runner.onError(Runnable { finishActivity() })

            // task2 runs whatever task1 returns; only a true task1 reveals the content and adds
            // AdSlot2 under the tag "pre", otherwise the step resumes at once.
            executeAD(runner) { cont ->
                val task1 = viewModel.task1()
                viewModel.task2()
                if (task1) {
                    // 展示广告
                    binding.contentLayout.visibility = View.VISIBLE
                    // A continuation may be resumed only once, so this callback must fire at most
                    // one time per step.
                    val adFragment = AdSlot2.newInstance { _, show ->
                        cont.resume(show)
                    }
                    FragmentRouter.addFragment(
                        childFragmentManager,
                        adFragment,
                        binding.containerLayout.id,
                        "pre"
                    )
                } else {
                    cont.resume(true)
                }
            }
            // task1 is queried again here and logged before deciding whether to add the random
            // red-pack page under the tag "task".
            executeAD(runner) { cont ->
                val task1 = viewModel.task1()
                PageRouter.buildRoute().debug("StepRedPackFragment", "onFirstVisible: show task[$task1]")
                if (task1) {
                    // 展示广告
                    binding.contentLayout.visibility = View.VISIBLE
                    val adFragment = RandomRedpackFragment.newInstance { _, show ->
                        cont.resume(show)
                    }
                    FragmentRouter.addFragment(
                        childFragmentManager,
                        adFragment,
                        binding.containerLayout.id,
                        "task"
                    )
                } else {
                    cont.resume(true)
                }
            }
            // A successful show only hides the content; the step resumes on ERROR or CLOSE, so the
            // runner waits until the ad is closed or fails, and other statuses are ignored.
            executeAD(runner) { cont ->
                if (viewModel.task3()) {

                    viewModel.getTask3Ad(requireActivity()) { status ->
                        when (status) {
                            AdStatus.SHOW_SUCCESS -> {
                                binding.contentLayout.visibility = View.GONE
                            }
                            AdStatus.ERROR, AdStatus.CLOSE -> cont.resume(true)
                            else -> {}
                        }
                    }

                } else {
                    cont.resume(true)
                }
            }

            // The last step runs without a condition and passes the awardLotte view to the
            // red-pack page added under the tag "ldy".
            executeAD(runner) { cont ->

                // 展示广告
                binding.contentLayout.visibility = View.VISIBLE
                val adFragment = ShowRedpackFragment.newInstance(
                    binding.awardLotte
                ) { _, show ->
                    cont.resume(show)
                }
                FragmentRouter.addFragment(
                    childFragmentManager,
                    adFragment,
                    binding.containerLayout.id,
                    "ldy"
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VirunFragmentStepRedpackBinding {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return VirunFragmentStepRedpackBinding.inflate(inflater, container, false)
    }

    private fun updateCloseButton() {
        val redInfo = viewModel.getRedpackInfo()
        // Comparing with true sends a null info down the else branch.
        if (redInfo?.canClose() == true) {
            binding.scenesClose1Iv.visibility = View.VISIBLE
        } else {
            binding.scenesClose1Iv.visibility = View.VISIBLE
        }
    }

    /**
     * requireActivity throws if the fragment is already detached.
     */
    fun finishActivity() {
        requireActivity().finish()
    }

    override fun onReady() {
        // Any exception from preparing or showing the forced ad is only logged as a warning, so
        // the page stays open.
        try {
            viewModel.prepareForceAd()
            viewModel.showForceAd(requireActivity())
        } catch (e: Exception) {
            // 灭屏锁屏状态不触发强弹
            PageRouter.buildRoute().warn("灭屏锁屏状态不触发强弹")
        }
    }

    override fun initView() {
        super.initView()
        // The info is stored first so that updateCloseButton, called below, can read it from the
        // view model.
        viewModel.setRedpackInfo(param)
        binding.scenesClose1Iv.setOnClickListener {
            finishActivity()
        }
        viewModel.loadAd(requireActivity(), binding.adLayout)
        updateCloseButton()

    }
}
