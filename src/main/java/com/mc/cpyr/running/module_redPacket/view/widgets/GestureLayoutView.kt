/*
 * Frames a hosted page and watches its touches without taking them. It runs a progress ring while
 * gold is claimed and flashes a +N label for 1.5 s after the reward. The first move past the touch
 * slop in each gesture is reported as SCROLL. The ring's own callbacks go through an inner
 * listener, which updates or resets the ring before forwarding them.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.fragment.router.DpUtils
import app.redpacket.news.view.TouchGestureView
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.bank.AppConfig
import kotlin.math.abs

/**
 * The frame of a news or video page with its red-packet timer: the page's fragment goes into
 * [container]; a ring in the corner ([CircleProgressView]) runs while the reader scrolls the page
 * ([claimGold]), and when it is full the listener hears the release, so the coins are claimed;
 * "+N" shows the coins that the claim books (the type's single limit).
 */
class GestureLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TouchGestureView {

    /** How the reader touches the page. */
    enum class TouchMode { SCROLL }

    /**
     * Gets a generated id because a fragment can only be added into a container view that has one.
     */
    override val container: ViewGroup = FrameLayout(context).apply { id = View.generateViewId() }

    private val progressView = CircleProgressView(context)
    private val rewardText = TextView(context)
    private var stateListener: TouchGestureView.TouchStateListener? = null
    /**
     * The distance in pixels a finger must move before the gesture counts as a scroll; it depends
     * on the device density.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var scrolling = false

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = DpUtils.dpToPx(48f)
        val margin = DpUtils.dpToPx(16f)
        addView(progressView, LayoutParams(size, size, Gravity.END or Gravity.BOTTOM).apply {
            setMargins(margin, margin, margin, margin * 4)
        })
        rewardText.setTextColor(Color.rgb(0xE5, 0x39, 0x35))
        rewardText.textSize = 18f
        rewardText.visibility = View.GONE
        addView(rewardText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM).apply {
            // The bottom margin is the ring's margin plus its size, so the label sits just above
            // the ring. With 16 dp and 48 dp, the ring's bottom edge is 64 dp up and the label's
            // is 112 dp, which is the ring's top.
            setMargins(margin, margin, margin, margin * 4 + size)
        })
        // The ring shows each position it reaches, then the listener hears it
        progressView.setAnimListener(object : TouchGestureView.TouchStateListener {
            override fun onTouchModeChanged(mode: TouchMode) {
                stateListener?.onTouchModeChanged(mode)
            }

            override fun onPositionChanged(position: Int) {
                progressView.updatePercentage(position)
                stateListener?.onPositionChanged(position)
            }

            override fun onTouchReleased() {
                progressView.reset()
                stateListener?.onTouchReleased()
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                scrolling = false
            }
            // For example, with a slop of 16 px, a drag from y 100 to 110 reports nothing and one
            // to 120 reports SCROLL. Later moves in the same gesture report nothing more until the
            // next ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> if (!scrolling && (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop)) {
                scrolling = true
                stateListener?.onTouchModeChanged(TouchMode.SCROLL)
            }
        }
        // Always passes the event on, so the page scrolls as usual whatever is reported.
        return super.dispatchTouchEvent(ev)
    }

    override fun refreshGesture() {
        progressView.stopAnimation()
    }

    override fun setCurrentPage(page: Int) {
        progressView.updatePercentage(page)
        progressView.invalidate()
    }

    override fun claimGold(goldType: GoldType) {
        progressView.startAnimation()
    }

    override fun showGoldReward(goldType: GoldType) {
        progressView.stopAnimation()
        progressView.reset()
        // With a single limit of 50 the label reads +50; with no limit for the type it reads +0.
        rewardText.text = "+" + (AppConfig.getBalanceLimit(goldType)?.getSingleLimit() ?: 0)
        rewardText.visibility = View.VISIBLE
        rewardText.postDelayed({ rewardText.visibility = View.GONE }, 1500)
    }

    override fun setUpdateTouchStateListener(listener: TouchGestureView.TouchStateListener?) {
        stateListener = listener
    }
}
