/*
 * Shows the login screen, takes the user into the app by WeChat or phone login, and moves on to
 * the home screen once the view model reports success. Clicks reach one listener, and both login
 * paths stop with a tip unless the agreement checkbox is ticked. The WeChat path shows a loading
 * indicator, asks WXManager for the user's info, and passes it to the view model's login. Results
 * arrive on the view model's events and state streams, which are handled the same way.
 */
package com.mc.cpyr.rpg.main.ui.login

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.crash.report.MaintenanceTasks
import app.ui.support.tip as showFragmentTip
import app.network.result.CacheValue
import com.game.core.login.main.ErrorState
import com.game.core.login.main.databinding.AdRequest
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ViewModelFactory
import app.analytics.EventLogger
import app.ui.base.CachedFragment
import core.account.wechat.common.model.entity.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

@Route(path = "/rpg/fragment/login")
class LoginFragment : CachedFragment<AdRequest, LoginViewModel>(), View.OnClickListener{

    override fun getLayoutId(): Int = ErrorState.fragmentLogin

    /**
     * The activity is the owner, so this LoginViewModel outlives the fragment's view and is shared
     * with anything else scoped to that activity; the fragment must already be attached.
     */
    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        )[LoginViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.events.observe(this) { cacheValue ->
            when {
                cacheValue.isSuccess -> {
                    dismissLoading()
                    goToHome()
                }
                cacheValue is CacheValue.ErrorResult -> {
                    showFragmentTip(cacheValue.message.toString())
                    dismissLoading()
                }
            }
        }

        // Handled exactly like events, so a success on either stream leads home and an error on
        // either shows its message.
        viewModel.state.observe(this) { cacheValue ->
            when {
                cacheValue.isSuccess -> {
                    dismissLoading()
                    goToHome()
                }
                cacheValue is CacheValue.ErrorResult -> {
                    showFragmentTip(cacheValue.message.toString())
                    dismissLoading()
                }
            }
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        // The same fragment handles all three clicks, and onClick tells them apart.
        binding.wechatLoginButton.setOnClickListener(this)
        binding.agreementLink.setOnClickListener(this)
        binding.phoneLoginButton.setOnClickListener(this)
        EventLogger.instance.logLoginPageShown()
    }


    override fun onClick(v: View?) {
        // Views are matched by identity against the binding, so a null or unknown view does
        // nothing.
        when (v) {
            binding.wechatLoginButton -> {
                EventLogger.instance.logWechatLoginClick()
                loginByWechat()
            }
            binding.phoneLoginButton -> {
                EventLogger.instance.logPhoneLoginClick()
                loginByPhone()
            }
            binding.agreementLink -> {
                openAgreement()
            }
        }
    }

    private fun openAgreement() {
        MaintenanceTasks.instance.sendReport()
    }

    private fun loginByPhone() {
        // Logging in requires the agreement checkbox to be ticked
        if (!binding.agreementCheckBox.isChecked) {
            showFragmentTip(StringDecoder.decode(byteArrayOf(), 91))
            return
        }
        viewModel.refresh()
    }

    private fun loginByWechat() {
        // Logging in requires the agreement checkbox to be ticked
        if (!binding.agreementCheckBox.isChecked) {
            showFragmentTip(StringDecoder.decode(byteArrayOf(), 69))
            return
        }
        // Loading stays up during the async token request, and each branch of the callback
        // dismisses it.
        showLoading(StringDecoder2.decode(byteArrayOf(), 52))
        val wxManager = WXManager(requireActivity(), this)
        wxManager.requestAccessToken(object : WXManager.ResultCallback {
            override fun onResult(errCode: Int, userToken: WxUserInfo?) {
                // Success needs code 200, non-null user info and an openid, while a missing avatar
                // or nickname is sent as an empty string.
                if (errCode == 200 && userToken != null && userToken.openid != null) {
                    dismissLoading()
                    EventLogger.instance.logWechatAuthSuccess()
                    viewModel.login(
                        userToken.headImgUrl ?: "",
                        userToken.nickname ?: "",
                        userToken.openid!!
                    )
                } else {
                    EventLogger.instance.logWechatAuthFailed()
                    showFragmentTip(StringDecoder2.decode(byteArrayOf(), 10))
                    dismissLoading()
                }
            }
        })
    }

    private fun goToHome() {
        EventLogger.instance.logEnterHome()
        // If the fragment is detached, it neither navigates nor finishes. Otherwise it finishes
        // the activity, so the user cannot go back to login.
        activity?.let {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 167))
                .navigation()
            it.finish()
        }
    }
}
