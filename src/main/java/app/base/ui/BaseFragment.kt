package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.ui.view.dialog.LoadingDialog

/**
 * Fragment base that runs its initialization sequence on the first resume after its view is created.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Set when the view is created; the next resume runs the initialization sequence and clears it.
     */
    var needLoadData = false

    /**
     * Marks the initialization sequence as pending for the next resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needLoadData = true
    }

    /**
     * Runs the initialization sequence once per created view.
     */
    override fun onResume() {
        super.onResume()
        if (this.needLoadData) {
            this.needLoadData = false
            lazyLoad()
            initView()
            initFragmentData()
        }
    }

    /**
     * Finishes the hosting activity, if any.
     */
    fun finishActivity() {
        val activity = activity ?: return
        activity.finish()
    }

    /**
     * Dismisses the loading dialog if it is showing.
     */
    fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Dismisses the loading indicator with the fragment view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
    }

    /**
     * First step of the initialization sequence.
     */
    abstract fun lazyLoad()

    /**
     * Applies view setup after the fragment has access to its layout.
     */
    abstract fun initView()

    /**
     * Loads the fragment's data; last step of the initialization sequence.
     */
    abstract fun initFragmentData()

    /**
     * Loading dialog bound to the fragment context, created on first access.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }
}
