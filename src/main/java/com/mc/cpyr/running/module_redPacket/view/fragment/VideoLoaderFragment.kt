/*
 * Loads a Fragment through NewsViewModel and shows it inside binding.container by way of a
 * RedPacketComponent, under the route in Constants. initViews attaches the container first and
 * then starts the load, and the callback places the resulting Fragment in childFragmentManager.
 * The component is stopped on pause and released on destroy. On resume it gets updateMode, and the
 * status bar colour and light mode are reapplied.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.BindingFragment
import app.common.base.BaseViewModel
import com.mc.cpyr.common.util.bar.StatusBarUtil as StatusBarUtils
import com.feature.module.redpacket.content.Colors
import app.redpacket.news.vm.NewsViewModel
import app.redpacket.news.view.RedPacketComponent
import com.feature.module.redpacket.content.databinding.ChapterItemBinding
import app.util.text.codec.strings.StringDecoder
import app.data.model.ResultCallback2
import app.data.model.Resource

@Route(path = VideoLoaderFragment.Constants.VIDEO_LOADER_PROXY)
class VideoLoaderFragment : BindingFragment<ChapterItemBinding>() {

    object Constants {
        const val VIDEO_LOADER_PROXY = "/redpacket/video/loader"
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the same NewsViewModel
     * instance is returned for as long as the fragment's ViewModelStore lives.
     */
    private val presenterLazy = lazy {
        ViewModelProvider(this)
            .get(NewsViewModel::class.java)
    }

    private val controllerLazy = lazy {
        RedPacketComponent(requireContext())
    }

    private val presenter: NewsViewModel
            by presenterLazy

    private val controller: RedPacketComponent
            by controllerLazy

    override fun initViews() {
        // The container is attached before loading starts, so it is already in place when the
        // callback shows the result.
        controller.attachView(binding.container)
        loadFragmentAsync()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChapterItemBinding {
        return ChapterItemBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): BaseViewModel {
        return presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.release()
    }

    override fun onPause() {
        super.onPause()
        controller.stop()
    }

    override fun onResume() {
        super.onResume()
        controller.updateMode()
        // The status bar colour is set again on each resume, so it is restored whenever this
        // fragment comes back to the front.
        StatusBarUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), Colors.statusBar)
        )
        StatusBarUtils.setLightMode(requireActivity(), false)
    }

    private fun loadFragmentAsync() {
        presenter.loadData(requireActivity(), StringDecoder.decode(byteArrayOf(), 255),
            object : ResultCallback2<Resource<Fragment>> {
                override fun accept(resource: Resource<Fragment>) {
                    // When data is null, nothing is shown and the container stays empty. This path
                    // has no retry and no error display.
                    val resultFragment = resource.data
                    resultFragment?.let {
                        controller.showFragment(it, childFragmentManager)
                    }
                }
            })
    }
}
