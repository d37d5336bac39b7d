/*
 * Draws a filled circle with a round-capped arc around its edge whose sweep shows mProgress out of
 * mMaxProgress (1000 units). Colors, stroke width, start angle and initial progress come from the
 * layout's styled attributes. setProgress jumps straight to a value, while setProgressWithAnimator
 * adds an amount through a linear ValueAnimator whose update callback writes mProgress and
 * redraws. Both share mProgressAnimator and mIsAnimating, and each cancels any running animator
 * first. When animated progress reaches the maximum, the listener from setOnCompleteListener runs
 * and progress resets to zero.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.core.util.common.misc.DisplayUtils
import app.redpacket.news.view.res.ChapterItemBinding

class CircularProgressView : View {
    var mProgressAnimator: ValueAnimator? = null
    /**
     * Target value of the current animation, used by cancelAnimation to report what was left.
     */
    var mEndProgress = 0
    var mCirclePaint = Paint()
    var mStrokePaint = Paint()
    var mProgressRectF = RectF()
    var mStartAngle = -90
    var mProgress = 0
    /**
     * Full-circle scale: 1000 units map to 360 degrees, so each unit is 0.36 degrees.
     */
    val mMaxProgress = 1000
    /**
     * Time in milliseconds to animate the whole 0..1000 range; shorter amounts get a proportional
     * share.
     */
    var mMaxDuration = 30000
    /**
     * Set only by setProgressWithAnimator and cleared on cancel, setProgress, or when the animated
     * value reaches its target.
     */
    var mIsAnimating = false
    private var onComplete: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Attribute values override the field defaults above; where one is absent, its default is
        // kept.
        val a =
            context.obtainStyledAttributes(
                attrs,
                ChapterItemBinding.styleable
            )
        mCirclePaint.apply {
            color =
                a.getColor(ChapterItemBinding.circleColor, Color.parseColor(StringDecoder.decode(byteArrayOf(), 77)))
            strokeWidth =
                DisplayUtils.dpToPx(3f)
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        mStrokePaint.apply {
            color = a.getColor(ChapterItemBinding.strokeColor, Color.BLUE)
            strokeWidth = a.getDimension(
                ChapterItemBinding.strokeWidth, DisplayUtils.dpToPx(
                    2f
                )
            )
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        mStartAngle =
            a.getInteger(
                ChapterItemBinding.startAngle, mStartAngle
            )
        mProgress =
            a.getInteger(
                ChapterItemBinding.progress,
                mProgress
            )
    }

    fun getLogger(): LogManager.Logger {
        return LogManager.obtainLogger(StringDecoder2.decode(byteArrayOf(), 37))
    }

    /**
     * Stops a running animation and returns the progress that was still left to animate.
     */
    fun cancelAnimation(): Int {
        if (!isAnimating()) {
            return 0
        }
        mProgressAnimator?.apply {
            pause()
            cancel()
        }
        mProgressAnimator = null
        mIsAnimating = false
        // Example: a run from 450 toward 600 cancelled at 500 returns 100.
        return mEndProgress - mProgress
    }

    fun isAnimating(): Boolean {
        return mIsAnimating
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            // Centered circle with radius half the width, filling the background behind the arc.
            drawCircle(
                width / 2f,
                height / 2f,
                width / 2f,
                mCirclePaint
            )
            // Inset by half the stroke width so the arc's stroke stays inside the view's bounds.
            mProgressRectF.set(
                mStrokePaint.strokeWidth / 2f,
                mStrokePaint.strokeWidth / 2f,
                width.toFloat() - mStrokePaint.strokeWidth / 2f,
                height.toFloat() - mStrokePaint.strokeWidth / 2f
            )
            // Sweep is proportional to progress: 250 units gives 250 * 360 / 1000 = 90 degrees,
            // starting from the top.
            drawArc(
                mProgressRectF,
                -90f,
                mProgress * 360f / mMaxProgress,
                false,
                mStrokePaint
            )
        }
    }

    /**
     * Called when the animated progress reaches the maximum.
     */
    fun setOnCompleteListener(listener: () -> Unit) {
        onComplete = listener
    }

    fun setMaxDuration(duration: Int) {
        mMaxDuration = duration
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // Stops any running animation so it cannot overwrite the value set here.
        mProgressAnimator?.apply {
            pause()
            cancel()
        }
        mProgressAnimator = null
        this.mProgress = progress
        mIsAnimating = false
        invalidate()
    }


    /**
     * 以动画的形式设置进度
     */
    fun setProgressWithAnimator(amount: Int) {
        mProgressAnimator?.apply {
            pause()
            cancel()
        }
        var progress = amount
        // Clamps so the target never passes the maximum: at 900 with amount 250, only 100 is added
        // and the target is 1000.
        if (mProgress + progress > mMaxProgress) {
            progress = mMaxProgress - mProgress
        }
        val temp = mProgress + progress
        // Duration scales with the amount: 250 units at 30000 ms per 1000 gives 7500 ms.
        val duration = (progress.toFloat() / mMaxProgress * mMaxDuration).toLong()
        mEndProgress = temp
        mProgressAnimator = ValueAnimator.ofInt(mProgress, mEndProgress)
        mProgressAnimator?.apply {
            addUpdateListener {
                this@CircularProgressView.mProgress = it.animatedValue as Int
                invalidate()
                if (this@CircularProgressView.mProgress >= temp) {
                    mIsAnimating = false
                }
                // Runs only when a listener is set; afterward, setProgress cancels this animator
                // from inside its own update callback, clears mIsAnimating and redraws at zero.
                if (this@CircularProgressView.mProgress >= mMaxProgress) {
                    onComplete?.let {
                        it()
                        this@CircularProgressView.mProgress = 0
                        setProgress(this@CircularProgressView.mProgress)
                    }
                }
            }
            interpolator = LinearInterpolator()
            this.duration = duration
            mIsAnimating = true
            start()
        }
    }
}
