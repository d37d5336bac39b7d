/*
 * Plays a looping red packet opening animation and shows opening progress, driven by a view model
 * shared at activity scope, and reports the outcome to its owner through a one-shot callback. The
 * owner supplies the callback through newInstance. If the view model has no red packet info,
 * initViews reports failure at once. Otherwise it plays the Lottie animation named by that info's
 * config and observes progress, which fills the text and the bar. The open callback that
 * onViewCreated registers on the view model reports success.
 */
package app.ui.redpack.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.model.ResultCallback2
import app.data.model.Resource
import com.dn.virunscenes.viewmodel.PopupScenesViewModel as RandomRedpackViewModel
import app.ui.redpack.databinding.FragmentRandomRedpackBinding
import app.ui.base.BaseBindingFragment

class RandomRedpackFragment : BaseBindingFragment<FragmentRandomRedpackBinding>() {
    companion object {
        /**
         * The callback gets this fragment and whether opening succeeded; it is kept in a field,
         * not in the fragment arguments.
         */
        fun newInstance(callback: (Fragment, Boolean) -> Unit): RandomRedpackFragment {
            val fragment = RandomRedpackFragment()
            fragment.dismissCallback = callback
            return fragment
        }
    }

    private var dismissCallback: ((Fragment, Boolean) -> Unit)? = null
    private var viewCache: HashMap<Any,Any>?= null
    /**
     * Scoped to the activity, so this fragment shares its red packet info and results with
     * anything else in that activity using the same view model.
     */
    private val viewModel: RandomRedpackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RandomRedpackViewModel::class.java)
    }

    private object BooleanObserver : Observer<Resource<Boolean>> {
        override fun onChanged(res: Resource<Boolean>) {
            // The result is only compared; no action follows.
            if (res.data == true) {
            }
        }
    }

    fun updateProgress(progress: Int) {
        binding.run {
            // A progress of 45 shows "45%" and sets the bar to 45.
            openProgressTv.text = "$progress%"
            openProgress.progress = progress
        }
    }
    override fun onViewCreated() {
        super.onViewCreated()
        // The value passed to accept is ignored, so any open result is reported as success.
        viewModel.setOpenCallback(object:ResultCallback2<Boolean>{
            override fun accept(value: Boolean) {
                dismiss()
            }
        })
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentRandomRedpackBinding {
        return FragmentRandomRedpackBinding.inflate(layoutInflater,viewGroup,false)
    }

    /**
     * Clearing the callback after the call turns later calls into no-ops, so the owner hears one
     * result: whichever of the failure path or the open callback comes first.
     */
    private fun dismiss(isSuccess: Boolean = true) {
        dismissCallback?.invoke(this, isSuccess)
        dismissCallback = null
    }

    override fun initViews() {
        super.initViews()
        // With no info there is nothing to animate, so it reports false and registers no
        // observers.
        if (viewModel.getRedpackInfo() == null) {
            dismiss(false)
            return
        }
        binding.openIv.run {
            imageAssetsFolder = viewModel.getRedpackInfo()!!.getLottieConfig().getImagesFolder()
            setAnimation(viewModel.getRedpackInfo()!!.getLottieConfig().getDataPath())
            loop(true)
            playAnimation()
        }
        viewModel.getOpenResult().observe(viewLifecycleOwner,BooleanObserver)
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getOpenProgress().observe(viewLifecycleOwner, Observer<Int> {
            updateProgress(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
