/*
 * Shows a red-pack ad page opened from a deep link and closes its activity when the flow ends.
 * createWithParam stores a serialized PopupScenesPreFragment in the arguments. initView binds it
 * to the activity-scoped PopupScenesViewModel and loads an ad. onFirstVisible builds a step runner
 * whose one step adds an AdSlot1 or AdSlot2 child fragment and suspends until that child reports a
 * result. Cancelling or failing the runner finishes the activity, as does the close button.
 * onReady resets the view model and starts it again.
 */
package com.dn.virunscenes.ui.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.fragment.router.FragmentRouter
import com.dn.vi.app.base.helper.ContinuationRunner as StepRunner
import com.dn.vi.app.base.ui.BaseBindingFragment
import app.base.core.common.support.ui.step.runResumed
import app.ui.redpack.fragment.RandomRedpackFragment as AdSlot1
import app.ui.redpack.fragment.RandomRedpackFragment as AdSlot2
import app.redpack.data.StepRedPackArgs as PopupScenesPreFragment
import com.dn.virunscenes.databinding.VirunFragmentStepRedpackBinding
import com.dn.virunscenes.viewmodel.PopupScenesViewModel
import app.base.callback.ReadyCallback
import app.route.builder.AdLogger
import kotlinx.coroutines.launch

class StepRedPackAppInFragment : BaseBindingFragment<VirunFragmentStepRedpackBinding>(),
    ReadyCallback {

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share this
     * instance.
     */
    val viewModel: PopupScenesViewModel by  lazy({ ViewModelProvider(requireActivity()).get(
        PopupScenesViewModel::class.java) })

    /**
     * Kept in the arguments by createWithParam, so a recreated page reads it again.
     */
    private val param: PopupScenesPreFragment
        get() = requireArguments().getSerializable(KEY_PARAM) as PopupScenesPreFragment

    companion object{
        private const val KEY_PARAM = "param"

        /**
         * This is the only place the argument is set; a fragment built with the bare constructor
         * has no arguments, so reading param makes requireArguments throw.
         */
        fun createWithParam(param: PopupScenesPreFragment): StepRedPackAppInFragment {
            val args = Bundle().apply { putSerializable(KEY_PARAM, param) }
            return StepRedPackAppInFragment().apply {
                arguments = args
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Cancel and fail handlers both end at closePage, so any unsuccessful end of the step
        // closes the whole activity.
        StepRunner.create().apply {
            val scope = fragmentScope()
            onCancel {
                closePage()
            }
            onFail {
                closePage()
            }
            // The queue value picks the slot: exactly virun_dplink_group gives AdSlot1 and any
            // other value gives AdSlot2. Either callback resumes the step with the child's result.
            runResumed(this@StepRedPackAppInFragment, this) { cont ->
                val fragment = if (param.queue == "virun_dplink_group") AdSlot1.newInstance { _, result ->
                    cont.resumeWith(Result.success(result))
                } else AdSlot2.newInstance { _, result ->
                    cont.resumeWith(Result.success(result))
                }
                // A page restored with a recreated host has lost its callback: the new one takes its place.
                childFragmentManager.findFragmentByTag("pre")?.let { FragmentRouter.removeFragment(childFragmentManager, it) }
                // The fixed tag pre lets the removal above find this child again on the next run.
                FragmentRouter.addFragment(childFragmentManager, fragment, binding.containerLayout.id, "pre")
            }
            // start is called only after the step and both handlers are registered above.
            scope.launch {
                start()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VirunFragmentStepRedpackBinding {
        return VirunFragmentStepRedpackBinding.inflate(inflater, container, false)
    }

    fun updateCloseButton() {
        val param = viewModel.getCurrentParam()
        // 两种情况下关闭按钮都保持可见
        if (param != null && param.close) {
            binding.scenesClose1Iv.visibility = View.VISIBLE
        } else{
            binding.scenesClose1Iv.visibility = View.VISIBLE
        }
    }

    fun closePage(){
        requireActivity().finish()
    }

    override fun onReady() {
        // Any exception from reset or start is caught and logged, so this callback never throws.
        try {
            with(viewModel) {
                reset()
                start(requireActivity())
            }
        } catch (e: Exception){
            AdLogger.getInstance().e("灭屏锁屏状态不触发强弹")
        }
    }

    /**
     * bindParam runs before updateCloseButton, which reads getCurrentParam from the same view
     * model.
     */
    override fun initView() {
        super.initView()
        with(viewModel) {
            bindParam(param)
            binding.scenesClose1Iv.setOnClickListener {closePage()}
            loadAd(requireActivity(), binding.adLayout)
        }
        updateCloseButton()
    }
}
