/*
 * Asks a view model shared across the activity to load a page for a subclass's request path, then
 * shows the delivered fragment inside this fragment's container. Data initialization shows the
 * loading view and passes dispatchState as the callback. A result with data hides loading and
 * attaches the fragment as a child; a result without data shows its message instead. Subclasses
 * supply the path and may show the header.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.fragment.BaseBindingFragment
import app.crash.report.DebugLog
import app.crash.report.FragmentTransactor
import app.data.model.Resource
import app.databinding.ContainerBinding
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder

abstract class PopupScenesPreFragment : BaseBindingFragment<ContainerBinding>() {

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; built on first
     * access, which needs the fragment attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java) }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ContainerBinding {
        val binding = ContainerBinding.inflate(inflater, container, false).apply {
            if (hasHeader()) {
                headerView.visibility = View.VISIBLE
            } else {
                headerView.visibility = View.GONE
            }

        }

        return binding
    }

    override fun initData() {
        super.initData()

        loadData()
    }


    abstract fun getRequestPath(): String


    open fun hasHeader(): Boolean {
        return false
    }


    fun loadData() {
        DebugLog.logWarning(StringDecoder.decode(byteArrayOf(), 134), TextDecoder.decode(byteArrayOf(), 180) + getRequestPath())
        showLoading()
        // The path is read again here, so a subclass should return the same value on each call.
        getViewModel().loadData(requireActivity(), getRequestPath(), ::dispatchState)
    }

    fun hideLoading() {
        val binding = binding
        binding.loadingView.visibility = View.GONE
    }

    fun showLoading() {
        val binding = binding
        binding.loadingView.visibility = View.VISIBLE
    }

    fun dispatchState(state: Resource<Fragment>) {
        // the page may be gone before the activity's load ends
        if (view == null) return
        val data = state.data
        if (data != null) {
            hideLoading()
            val binding = binding
            FragmentTransactor.showFragment(childFragmentManager, data, binding.container.id)
        } else {
            // No page delivered: keep the status view shown and display the message instead
            showLoading()
            val binding = binding
            binding.contentView.visibility = View.GONE
            // A null message shows as blank text.
            binding.messageView.text = state.message ?: ""
        }
    }


    fun getViewModel(): TabContainerViewModel {
        return viewModelLazy.value
    }

}
