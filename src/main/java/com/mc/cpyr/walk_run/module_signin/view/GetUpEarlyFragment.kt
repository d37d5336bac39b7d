/*
 * Sign-in screen that binds GetUpEarlyViewModel to its layout and loads an ad into the ad
 * container. On each signInEnabled emission it opens a PreviewDialogFragment, and each result the
 * dialog emits is forwarded to the ViewModel through onDialogResult. The back button finishes the
 * host activity, and the menu button opens a route decoded at runtime.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.feature.main.morning.signin.databinding.GetUpEarlyBinding
import app.ui.dialog.PreviewDialogFragment
import signin.vm.GetUpEarlyViewModel
import app.router.core.nav.navigate
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/morning/page/signIn")
class GetUpEarlyFragment : BindingFragment<GetUpEarlyBinding>() {

    /**
     * Built on first access with NewInstanceFactory, so GetUpEarlyViewModel needs a no-argument
     * constructor; the single instance is scoped to this fragment.
     */
    private val viewModel: GetUpEarlyViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GetUpEarlyViewModel::class.java
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GetUpEarlyBinding {
        return GetUpEarlyBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.titleBar.setBackClickListener {
            // Finishes the whole activity rather than popping this fragment.
            requireActivity().finish()
        }
        binding.titleBar.setMenuClickListener {
            val context = requireContext()
            // The destination route comes from StringDecoder at click time.
            context.navigate(StringDecoder.decode(byteArrayOf(), 188))
        }

        // 显示广告
        AdManager.showAd(
            StringDecoder2.decode(byteArrayOf(), 215),
            binding.adContainer,
            this,
            AdManager.defaultOptions(),
            AdStatusReporter
        )

        // 弹出对话框，收到结果后通知 ViewModel
        viewModel.signInEnabled.observe(this) { enabled ->
            PreviewDialogFragment().showForResult(
                childFragmentManager,
                StringDecoder.decode(byteArrayOf(), 191)
            ).subscribeBy(onNext = {
                viewModel.onDialogResult()
            })
        }
    }

    /**
     * Returns the same lazily created instance that initViews binds to the layout.
     */
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }
}
