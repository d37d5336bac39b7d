/*
 * Builds a sign-in prompt in code, as a white vertical LinearLayout, and reports its outcome as a
 * String through the observer that ValueDialog asks for. The button writes a value and then
 * dismisses; the lower text only dismisses, so the observer's default stands.
 */
package com.dn.core.step.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.lib.common.core.dialog.ValueDialog
import com.dn.core.data.user.repo.UserRepository
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * Asks the user to sign in with WeChat before the withdraw: the button gives the signed-in user's
 * token; closing gives "" (no sign-in).
 */
class LoginDialog : ValueDialog<String>() {

    /**
     * The second argument is the observer's starting value, which the lower text's dismissal
     * leaves in place.
     */
    override fun createResultObserver(): ReactiveFragmentResultObserver<String> = ReactiveFragmentResultObserver(this, "")

    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // setPadding takes raw pixels, so this 48 looks larger or smaller depending on screen
            // density.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "微信登录即可提现"
                setTextColor(Color.parseColor("#333333"))
                textSize = 18f
            })
            addView(Button(context).apply {
                text = "微信一键登录"
                setOnClickListener {
                    // With no login, currentLogin() gives null and the result equals the default.
                    // setValue runs before dismissal so the value is recorded while the dialog is
                    // still shown.
                    setValue(UserRepository.instance.currentLogin()?.token ?: "")
                    // dismissAllowingStateLoss does not throw if the click lands after the host
                    // has saved its state.
                    dismissAllowingStateLoss()
                }
            })
            addView(TextView(context).apply {
                text = "暂不登录"
                setTextColor(Color.parseColor("#999999"))
                setPadding(24, 24, 24, 24)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    companion object {
        val tag: String = "LoginDialog"
    }
}
