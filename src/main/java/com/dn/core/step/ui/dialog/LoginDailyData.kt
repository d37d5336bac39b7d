package com.dn.core.step.ui.dialog

import android.app.Activity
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
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/** After the first withdraw: tells the user to sign in daily for more, with their balance. */
class LoginDailyData : ValueDialog<Int>() {

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun createBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "提现成功，每天登录领更多"
                setTextColor(Color.parseColor("#333333"))
                textSize = 18f
            })
            addView(TextView(context).apply {
                text = "余额 ${UserRepository.instance.currentLogin()?.amount ?: "0"} 元"
                setTextColor(Color.parseColor("#FF6A00"))
                textSize = 24f
            })
            addView(Button(context).apply {
                text = "明天再来"
                setOnClickListener {
                    setValue(Activity.RESULT_OK)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        val tag: String = "LoginDailyData"
    }
}
