/*
 * Draws a filled circle with a progress ring that starts at the top and runs clockwise, sweeping
 * percentage out of maxPercentage. It can also animate that value linearly up to maxPercentage.
 * startAnimation builds an animator from the current percentage and sets its duration to the
 * remaining share of a total time read from AppConfig. Each animated value and the animation's end
 * are passed to the listener given to setAnimListener. stopAnimation pauses and drops the
 * animator, so a later start continues from the stopped value with a shorter duration.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.base.common.feature.widget.Colors
import app.redpacket.news.view.TouchGestureView
import app.util.text.codec.strings.StringDecoder
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.fragment.router.DpUtils as DensityUtil

class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var percentage = 0

        @Keep set(value) {
            field = value
            invalidate() // 触发重绘
        }

    private var animator: ObjectAnimator? = null
    private val bgPaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    private val arcRect: RectF = RectF()
    /**
     * The value of a full circle: 1000 gives a 360 degree sweep, so each unit is 0.36 degrees.
     */
    private val maxPercentage = 1000


    init {
        // 初始化 Paint 对象
        bgPaint.color = ContextCompat.getColor(context, Colors.circleBackground)
        bgPaint.isAntiAlias = true
        bgPaint.isDither = true
        bgPaint.style = Paint.Style.FILL

        progressPaint.color = ContextCompat.getColor(context, Colors.circleProgress)
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = DensityUtil.dpToPx(3f).toFloat()
        progressPaint.isDither = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * The arc starts at -90 degrees, which is 12 o'clock; for example, percentage 500 sweeps 360 *
     * 500 / 1000 = 180 degrees. A radius of half the width fits the view because onMeasure makes
     * it square.
     */
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        canvas?.apply {
            // 绘制背景圆圈
            drawCircle(
                this@CircleProgressView.width / 2f, this@CircleProgressView.height / 2f, this@CircleProgressView.width / 2f, bgPaint
            )
            // 计算进度条的矩形区域
            val left = progressPaint.strokeWidth / 2
            val top = progressPaint.strokeWidth / 2
            val right = this@CircleProgressView.width - progressPaint.strokeWidth / 2
            val bottom = this@CircleProgressView.height - progressPaint.strokeWidth / 2

            // Insetting by half the stroke width keeps the ring's outer edge inside the view
            // instead of clipping it.
            arcRect.set(left, top, right, bottom)

            // 绘制进度条
            drawArc(
                arcRect,
                -90f,
                360f * percentage / maxPercentage,
                false,
                progressPaint
            )
        }
    }

    /**
     * Assigns only on change, so repeated identical values skip the setter's redraw.
     */
    fun updatePercentage(newPercentage: Int) {
        if (percentage != newPercentage) {
            percentage = newPercentage
        }
    }


    fun reset() {

        percentage = 0
    }

    /**
     * The height spec is ignored: the measured width becomes both dimensions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 强制 View 为正方形，宽度等于高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = measuredWidth
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }


    private var animListener: TouchGestureView.TouchStateListener? = null
    private var endListener: AnimatorListenerAdapter? = null

    fun setAnimListener(listener: TouchGestureView.TouchStateListener?) {
        animListener = listener
    }

    /**
     * One end listener is shared by every animator this view creates; it reports onTouchReleased
     * to whichever animListener is current.
     */
    init {
        endListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束后调用结束方法
                animListener?.onTouchReleased()
            }
        }
    }

    fun startAnimation() {
        // A running animation is left alone. Otherwise the old animator loses its listeners, so it
        // can't call back after it is replaced.
        if (animator?.isRunning == true) {
            // 不重新生成动画
            return
        }
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()

        animator = ObjectAnimator.ofInt(
            this@CircleProgressView, StringDecoder.decode(byteArrayOf(), 64), percentage, maxPercentage
        ).apply {
            interpolator = LinearInterpolator()
            addListener(
                endListener
            )
            // 添加进度更新监听
            addUpdateListener { valueAnimator ->
                val currentPosition = valueAnimator.animatedValue as Int
                animListener?.onPositionChanged(currentPosition)
            }
        }

        // The total is the NEWS interval time divided by 1000, or 15 if unavailable. The duration
        // covers only what is left, truncated to whole seconds: with 15 and percentage 250, 15 -
        // 3.75 = 11.25, which gives 11000 ms.
        val totalTime = (AppConfig.getBalanceLimit(GoldType.NEWS)?.getIntervalTime()?.div(1000) ?: 15L).toFloat()
        val f = percentage / maxPercentage.toFloat()
        val tdp = totalTime * f
        val targetTime = totalTime - tdp
        animator?.duration = targetTime.toInt() * 1000L
        animator?.start()

    }

    /**
     * Removing the listeners before dropping the animator means it can no longer fire
     * onTouchReleased or onPositionChanged.
     */
    fun stopAnimation() {
        animator?.pause()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }
}
