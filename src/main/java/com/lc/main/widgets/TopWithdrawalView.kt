package com.lc.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.deandroidwk.daectstech.R

/** The balance at the top of the video-money home ("0.000元"). */
class TopWithdrawalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setMoney("0.000")
    }

    fun setMoney(money: String) {
        text = context.getString(R.string.video_money_balance, money)
    }
}
