/*
 * Early-rise sign-in page: it binds GetUpEarlyViewModel to the layout, loads an ad into the ad
 * container and listens for the view model's confirmEvent. Each confirm event opens a
 * WaterSignInSucDialog, and signIn runs only when that dialog emits a result, not on the confirm
 * itself.
 */
package com.cc.bb.apacket13.signIn.view

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import com.mc.cpyr.common.util.bar.StatusBarUtil as AdSlot2
import app.signin.getup.dialog.WaterSignInSucDialog
import app.signin.getup.vm.GetUpEarlyViewModel
import health.app.feature.main.databinding.NewSignInFragmentHomeBinding

/**
 * @Name 新版起床
 */
@Route(path = "/new/morning/page/signIn")
class GetUpEarlyFragment : BindingFragment<NewSignInFragmentHomeBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GetUpEarlyViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewSignInFragmentHomeBinding {
        return NewSignInFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so AdSlot2.setLightMode is applied again whenever the page comes
        // back to the foreground.
        AdSlot2.setLightMode(requireActivity(), true)
    }

    override fun initViews() {
        binding.viewModel = getSignInViewModel()


        // The !! requires timeText to already hold a value when initViews runs; a null value
        // throws NullPointerException and setup stops here.
        val time = getSignInViewModel().timeText.value!!

        Log.i("时间:", "时间:${getSignInViewModel().timeText}")
        binding.toolbar.setBackClickListener{
            requireActivity().finish()

        }


        // the ad status is not handled on this page
        AdManager.showAd("load_msg", binding.adContainer, this,  AdManager.createAdConfig()) { }

        getSignInViewModel().confirmEvent.observe(this, Observer {
            val dialog = WaterSignInSucDialog()
            // A new dialog is built for each event, and every onNext from its result stream
            // triggers one signIn call.
            dialog.showForResult(childFragmentManager, "WaterSignInSucDialog").subscribeBy(onNext = {
                getSignInViewModel().signIn()
            })

        })
    }

    override fun provideViewModel(): BaseViewModel {
        return getSignInViewModel()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getSignInViewModel() = viewModel

}
