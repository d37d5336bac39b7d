/*
 * Draws a gauge arc that fills up with progress. Styled attributes are read once when the view is
 * built, and onMeasure then forces the view to be square. onSizeChanged builds the gradient from
 * the laid-out size. On each draw, a full-length arc is drawn first, then a second arc over it
 * whose sweep is scaled by the percentage. setPercentage stores the new value and requests a
 * redraw.
 */
package com.dn.cxs.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import app.resources2.ColorIds
import app.resources2.StyleableIds

class WalkArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private var progressColor: Int = 0
    private var backgroundColor: Int = 0
    private var paint: Paint? = null
    private var arcRect: RectF? = null
    private var gradient: LinearGradient? = null

    /**
     * Angles are in degrees as Canvas.drawArc reads them: 0 points to three o'clock and angles
     * grow clockwise. The defaults run from 150 to 390, which leaves a 120-degree gap centred at
     * the bottom.
     */
    private var startAngle: Float
    private var sweepAngle: Float

    /**
     * The stroke width is (width / 2) / strokeDivisor in integer math, so a 400 px wide view gives
     * 200 / 8 = 25 px. A divisor of 0 makes draw throw ArithmeticException.
     */
    private var strokeDivisor: Int = 8
    private var useGradient: Boolean = false
    private var gradientStartColor: Int = 0
    private var gradientEndColor: Int = 0
    /**
     * The value is not clamped, so anything above 100 sweeps past sweepAngle.
     */
    private var percentage: Float = 0.0f

    private val defaultDivisor = 8

    init {
        startAngle = 150f
        sweepAngle = 240f

        // Any attribute missing from attrs, or all of them when attrs is null, falls back to the
        // defaults given here. The array is recycled once every value has been copied out.
        val arr = context.obtainStyledAttributes(attrs, StyleableIds.WalkArcProgressView)
        startAngle = arr.getFloat(StyleableIds.WalkArcProgressView_startAngle, startAngle)
        sweepAngle = arr.getFloat(StyleableIds.WalkArcProgressView_sweepAngle, sweepAngle)
        progressColor = arr.getColor(StyleableIds.WalkArcProgressView_progressColor, ContextCompat.getColor(context, ColorIds.colorBackground))
        backgroundColor = arr.getColor(StyleableIds.WalkArcProgressView_backgroundColor, ContextCompat.getColor(context, ColorIds.colorAccent))
        strokeDivisor = arr.getInt(StyleableIds.WalkArcProgressView_strokeDivisor, defaultDivisor)
        useGradient = arr.getBoolean(StyleableIds.WalkArcProgressView_useGradient, false)
        gradientStartColor = arr.getColor(StyleableIds.WalkArcProgressView_gradientStartColor, ContextCompat.getColor(context, ColorIds.colorAccent))
        gradientEndColor = arr.getColor(StyleableIds.WalkArcProgressView_gradientEndColor, ContextCompat.getColor(context, ColorIds.colorAccent))
        arr.recycle()

        // One paint with round caps draws both arcs, and draw changes its shader, colour and width
        // before each arc.
        paint = Paint()
        paint?.style = Paint.Style.STROKE
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.isAntiAlias = true
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        // The paint is set in init and never reassigned, so this local copy only gives a non-null
        // reference.
        val paint = paint ?: return

        val centerx = width / 2
        // the stroke width is a fraction of the radius
        val strokeWidth = centerx / strokeDivisor

        // The shader must be cleared because the previous draw may have left the gradient set, and
        // a leftover shader would colour the full arc too.
        paint.shader = null
        paint.strokeWidth = strokeWidth.toFloat()

        paint.color = progressColor
        // The oval is built on the first draw and reused after that. It is inset by half the
        // stroke so the stroke stays inside the view: width 400 with stroke 25 gives 12..388. It
        // uses width for both axes, which relies on the square size from onMeasure.
        arcRect = if (arcRect == null) {
            val tempCenterx = width / 2
            val tempCenterY = height / 2

            val radius = tempCenterx

            val oval = RectF()
            oval.left = (strokeWidth / 2).toFloat()
            oval.top = (strokeWidth / 2).toFloat()
            oval.right = (radius * 2 - strokeWidth / 2).toFloat()
            oval.bottom = (radius * 2 - strokeWidth / 2).toFloat()
            oval

        } else {
            arcRect
        }
        canvas?.drawArc(arcRect!!, startAngle, sweepAngle, false, paint)

        // With a gradient, the shader supplies the colours in place of the paint colour. The
        // second sweep is sweepAngle * percentage / 100, so 240 at 50 percent gives 120 degrees.
        if (useGradient) {
            paint.shader = gradient
        } else {
            paint.color = backgroundColor
        }

        // percentage runs from 0 to 100
        canvas?.drawArc(arcRect!!, startAngle, sweepAngle / 100f * percentage, false, paint)
    }

    /**
     * The measured height is replaced by the measured width, so the view is square and the circle
     * fits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        setMeasuredDimension(width, width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs vertically, from the start colour at the top to the end colour at the
        // bottom, and is mirrored beyond that. It needs the view size, so before the first layout
        // it is null and the arc uses a plain paint.
        gradient = LinearGradient(width.toFloat(), 0f, width.toFloat(), height.toFloat(),
            gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR)
    }

    @Keep
    fun setPercentage(percentage: Float) {
        this.percentage = percentage
        invalidate()
    }
}
