/*
 * Shows a prize card whose look depends on a state saved in AppStore. State 0 or 1 shows a timed
 * claim button with a countdown, 2 shows the qualified view, and -1 hides the card. The first
 * click on the claim button saves a start timestamp, and the time elapsed since then shortens the
 * countdown, so reopening the screen resumes it rather than restarting it. Clicks and the end of
 * the countdown go to a LuckyRewardListener, which the host sets after construction and must set
 * again after the view is detached.
 */
package com.dn.cxs.common.widgets

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.store.AppStore
import app.core.module.lucky.R
import app.core.module.lucky.databinding.IncludeLuckyAwardBinding
import app.logging.LogManager
import app.core.util.common.misc.DateFormatter
import app.core.util.common.misc.SpanFormatter

class LuckyNewUserAwardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // DataBinding 绑定类

    private val binding: IncludeLuckyAwardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.include_lucky_award, this, true
    )
    /**
     * Display state: 0 is the countdown button and 1 is the qualified button. triggerClick and
     * both click callbacks read it.
     */
    private var state = 0
    private var countDownTimer: CountDownTimer? = null
    private var countdownDuration: Int = 10 * 60 * 1000 // 默认倒计时时长

    private var rewardListener: LuckyRewardListener? = null // 事件监听器
    /**
     * Zero means not loaded yet or never clicked. While it stays zero, each read pulls the saved
     * value from AppStore, and the setter writes through so the value survives restarts.
     */
    private var startTime: Long = 0
        get() {
            if (field == 0L) {
                field = AppStore.instance.getLuckyAwardTime()
            }
            return field
        }
        set(value) {
            field = value
            AppStore.instance.setLuckyAwardTime(value)
        }
    /**
     * Computed once at construction rather than on each read, so later uses see the gap as of
     * inflation. For example, a saved start two minutes earlier gives 120000.
     */
    private val elapsedTime: Long =
        if (startTime != 0L) System.currentTimeMillis() - startTime else 0

    init {
        // xml属性设置外部相关数据
        // 解析自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.LuckyNewUserAwardView).apply {
            countdownDuration = getInteger(
                R.styleable.LuckyNewUserAwardView_countdownDuration, 10 * 60 * 1000
            ) // 获取自定义的倒计时时长，默认10分钟
            recycle()
        }
        initState()

    }

    private fun initState() {
        // This local shadows the state field, which is why the click lambdas below use this.state.
        // Values other than 0, 1, 2 and -1 leave the card visible with no state applied.
        val state = AppStore.instance.getLuckyAwardState()
        when (state) {
            0, 1 -> {
                // With the default ten minutes, a start more than 600000 ms ago hides the card
                // instead of showing a countdown.
                if (elapsedTime > countdownDuration) {
                    visibility = GONE

                } else {
                    updateForState(0)
                }
            }

            2 -> updateForState(1)

            -1 -> {
                visibility = GONE
            }
        }
        binding.ivHomeLuckBtn.setOnClickListener {
            // Only the first click records a start time. Later clicks keep the original, so the
            // countdown is not reset.
            if (startTime == 0L) {//为0说明第一次点击
                startTime = System.currentTimeMillis()
            }
            rewardListener?.onRewardClicked(this.state)
        }
        binding.ivHomeLuckBtnNot.setOnClickListener {
            rewardListener?.onRewardClicked(this.state)
        }
    }


    override fun detachViewFromParent(child: View?) {
        super.detachViewFromParent(child)
    }

    fun startCountDown(duration: Long) {
        // A timer is created only when none exists, so repeated calls keep the first countdown.
        // updateForState(1) and onDetachedFromWindow null it, which allows a new one.
        if (countDownTimer == null)
            countDownTimer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    formatCountdown(seconds, binding.tvHomeLuckBtnCountDown)
                }

                override fun onFinish() {
                    rewardListener?.onCountdownFinished() // 倒计时结束，回调
                }
            }.apply {
                start()
            }
    }

    /**
     * Simulates a tap on whichever button the current state shows, going through the same
     * listeners. In state 0 this also records the start time on first use.
     */
    fun triggerClick() {
        when (state) {
            0 -> binding.ivHomeLuckBtn.performClick()
            //抽奖
            1 -> binding.ivHomeLuckBtnNot.performClick()
        }

    }

    // 外部事件监听器
    fun setLuckyRewardListener(listener: LuckyRewardListener) {
        this.rewardListener = listener
    }

    // 状态变更方法
    fun updateForState(state: Int) {
        this.state = state
        when (state) {
            0 -> {
                // The stage label is the day count from DateFormatter.daysBetween against the
                // fixed constant, plus 50.
                val day = DateFormatter.daysBetween(System.currentTimeMillis(), 1650946965700L)
                binding.tvHomeStage.text = "第${day + 50}期"
                binding.tvHomeLuckTxtCash.text = SpanFormatter.styleFirstFull(
                    "现金8888元", "8888", 28, Color.parseColor("#E33708"), true
                )
                binding.tvHomeLuckTxtCash.text = SpanFormatter.styleFirstFull(
                    "现金8888元", "元", 10, Color.parseColor("#E33708"), true
                )
                binding.tvHomeLuckTxtTime.text = SpanFormatter.styleAllOccurrences(
                    "仅有1次机会，限时10分钟\n超过后关闭",
                    arrayOf("1次机会", "10"),
                    Color.parseColor("#E33708"),
                    false
                )
                binding.ivHomeLuckBtn.visibility = VISIBLE
                binding.ivHomeLuckBtnNot.visibility = GONE
                // Duration minus elapsed time resumes the countdown. For example, 600000 - 120000
                // gives 480000 ms, first shown as 剩余00:08:00. With no saved start, the full
                // duration runs.
                startCountDown(countdownDuration - elapsedTime) // 开始倒计时
            }

            1 -> {
                binding.ivHomeLuckBtn.visibility = INVISIBLE
                binding.ivHomeLuckBtnNot.visibility = VISIBLE
                countDownTimer?.cancel() // 停止倒计时
                countDownTimer = null
                val day = DateFormatter.daysBetween(System.currentTimeMillis(), 1650946965700L)
                binding.tvHomeStage.text = "第${day + 50}期"
                // This local copy shadows the property. Adding 96 hours shifts the start by four
                // days, and that day's weekday name is shown as the weekly draw day.
                val startTime = startTime + 96 * 60 * 60 * 1000

                binding.tvHomeLuckTxtCash.text = SpanFormatter.styleFirstFull(
                    "现金8888元", "8888", 28, Color.parseColor("#E33708"), true
                )
                binding.tvHomeLuckTxtCash.text = SpanFormatter.styleFirstFull(
                    "现金8888元", "元", 10, Color.parseColor("#E33708"), true
                )
                binding.tvHomeLuckTxtTime.text = "恭喜！您已具备抽奖资格\n注意！卸载软件后取消抽奖资格！"
                binding.tvHomeLuckBtnCountDown.text = "每${DateFormatter.getWeekdayName(startTime)}开奖"
            }
        }
    }


    override fun onDetachedFromWindow() {
        // Releases the timer and the listener. A reattached view needs a new listener and a new
        // startCountDown call before it ticks again.
        countDownTimer?.cancel()
        countDownTimer = null
        rewardListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 格式化倒计时
     */
    private fun formatCountdown(seconds: Long, view: AppCompatTextView) {
        // 计算分秒
        val minutes = (seconds / 60).toInt()
        val secs = (seconds % 60).toInt()
        val text = StringBuilder()
        //对于倒计时 我只要分秒
        text.append("00:")
        // Output is 00:MM:SS with minutes and seconds padded to two digits. For example, 605
        // seconds gives minutes 10 and secs 5 and shows 剩余00:10:05. Minutes above 99 print
        // unpadded.
        if (minutes == 0) {
            text.append("00:")
        } else if (minutes < 10) {
            text.append("0$minutes:")
        } else {
            text.append("$minutes:")
        }
        // 格式化为两位数
        if (secs < 10) {
            text.append("0$secs")
        } else {
            text.append(secs.toString())
        }
        LogManager.info("count down：$text")
        view.text = "剩余$text"
    }

    // 事件监听接口

    interface LuckyRewardListener {
        /**
         * type receives the current display state, 0 or 1.
         */
        fun onRewardClicked(type: Int)
        fun onCountdownFinished()
    }

}
