/*
 * Hosts a news fragment inside a container run by RedPacketComponent. On first load it asks
 * NewsViewModel for a fragment and, if one arrives, shows it through the component with the child
 * fragment manager. The component follows this fragment's lifecycle: its mode is updated on
 * resume, it is stopped on pause and released on destroy.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.logging.LogManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.redpacket.news.view.RedPacketComponent
import app.module.redpacket.news.view.databinding.FragmentNewsLoaderBinding
import app.redpacket.news.vm.NewsViewModel
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView

@Route(path = "/redpacket/news/loader")
class NewsLoaderFragment : BindingFragment<FragmentNewsLoaderBinding>() {
    companion object {
        // A new logger is obtained on every access
        private val logger
            get() = LogManager.obtainLogger(StringDecoder2.decode(byteArrayOf(), 205))
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this), and handed to the base class through
     * provideViewModel.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    /**
     * Built on first use; requireContext throws if the fragment is not attached at that moment.
     */
    private val helper: RedPacketComponent by lazy {
        RedPacketComponent(requireContext())
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadChildFragment()
        // Runs right after the data request is issued, not after the fragment arrives.
        viewModel.registerLifecycleCallbacks()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, rootView: ViewGroup?): FragmentNewsLoaderBinding {
        return FragmentNewsLoaderBinding.inflate(layoutInflater, rootView, false)
    }

    override fun initViews() {
        // Attaches the component to the container that showFragment later fills, in scroll touch
        // mode.
        helper.attachView(binding.newsContainer)
        helper.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }

    // Requests the news fragment and shows it inside the container once it is created
    private fun loadChildFragment() {
        val activity = requireActivity()
        viewModel.loadData(activity, oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 104)) {
            // A null result is still logged, but nothing is shown.
            val fragment = it.data
            logger.info(StringDecoder2.decode(byteArrayOf(), 204) + fragment)
            if (fragment != null) {
                helper.showFragment(fragment, childFragmentManager)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        helper.updateMode()
    }

    override fun onPause() {
        super.onPause()
        helper.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.release()
    }

}
