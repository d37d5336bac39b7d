/*
 * Draws a gauge-style arc: a track arc over the configured sweep, then a progress arc covering a
 * share of that sweep. XML attributes supply the angles, colors, stroke ratio and gradient choice
 * once, in init. onMeasure forces a square, onSizeChanged builds the gradient from the final size,
 * and setPercentage stores the value and invalidates so draw repaints. One Paint is shared by both
 * arcs, so draw resets its shader before the track and then applies either the gradient or the
 * solid color before the progress arc.
 */
package com.mc.cpyr.running.common.widgets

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
import com.mc.cpyr.running.common.R

class WalkArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Degrees clockwise from three o'clock, as Canvas.drawArc uses them; 150 plus a 240 sweep ends
     * at 30, leaving a 120-degree gap centered on the bottom.
     */
    private var startAngle = 150f
    private var sweepAngle = 240f
    private var trackColor = 0
    private var progressColor = 0
    /**
     * Divides half the width to get the stroke width, so it must be nonzero: a 400px view with
     * ratio 8 gives 200 / 8 = 25px.
     */
    private var strokeWidthRatio = 8
    /**
     * Read as 0..100 of the sweep; it is not clamped here.
     */
    private var percentage = 0f
    private var useGradient = false
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var gradient: LinearGradient? = null


    private val viewType: Int = 8
    private var arcRect: RectF? = null
    private var paint: Paint? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView)
        startAngle = typedArray.getFloat(R.styleable.ArcProgressView_startAngle, 150f)
        sweepAngle = typedArray.getFloat(R.styleable.ArcProgressView_sweepAngle, 240f)

        trackColor = typedArray.getColor(
            R.styleable.ArcProgressView_trackColor,
            ContextCompat.getColor(context, R.color.black_transparent_10)
        )

        progressColor = typedArray.getColor(
            R.styleable.ArcProgressView_progressColor,
            ContextCompat.getColor(context, R.color.black)
        )

        strokeWidthRatio = typedArray.getInt(R.styleable.ArcProgressView_strokeWidthRatio, 8)
        useGradient = typedArray.getBoolean(R.styleable.ArcProgressView_useGradient, false)

        gradientStartColor = typedArray.getColor(
            R.styleable.ArcProgressView_gradientStartColor,
            ContextCompat.getColor(context, R.color.black)
        )

        gradientEndColor = typedArray.getColor(
            R.styleable.ArcProgressView_gradientEndColor,
            ContextCompat.getColor(context, R.color.black)
        )

        typedArray.recycle()

        paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        paint?.let { paint ->
            val arcWidth: Int = width/2
            val arcHeight: Int = height/2

            val strokeWidth: Int = arcWidth / strokeWidthRatio

            // Background track
            paint.shader = null
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = trackColor

            val centerWidth: Int = width / 2
            val centerHeight: Int = height / 2


            if (arcRect == null) {
                // Inset by half the stroke so the stroke stays inside the view: 400px wide with a
                // 25px stroke gives 12..388. Width is used for both axes because onMeasure makes
                // the view square.
                arcRect = RectF(
                    (strokeWidth/2).toFloat(),
                    (strokeWidth/2).toFloat(),
                    (arcWidth*2 - strokeWidth/2).toFloat(),
                    (arcWidth*2 - strokeWidth/2).toFloat()
                )
            }

            canvas?.drawArc(arcRect!!, startAngle, sweepAngle, false, paint)


            if(useGradient) {
                paint.shader = gradient
            } else {
                paint.color = progressColor
            }

            // Progress arc: percentage (0..100) of the full sweep
            val progressSweepAngle = (sweepAngle / 100f) * percentage
            canvas?.drawArc(arcRect!!, startAngle, progressSweepAngle, false, paint)

        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is set to the measured width, so the arc's bounding box is square.
        setMeasuredDimension(measuredWidth, measuredWidth)


    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Runs top to bottom along the right edge, so colors vary vertically only; it is rebuilt
        // on each resize because it depends on height.
        gradient = LinearGradient(
            width.toFloat(), 0f, width.toFloat(), height.toFloat(),
            gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR
        )
    }


    @Keep
    fun setPercentage(progress: Float) {
        this.percentage = progress
        invalidate()
    }

}
