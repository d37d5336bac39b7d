/*
 * Builds shape drawables through a fluent Builder obtained from create(). The setters only record
 * values; build() makes a new GradientDrawable each time from them, converting dp to pixels and
 * applying the solid colour, then the gradient, then the stroke.
 */
package com.mc.cpyr.lib_common.databinding

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/** Builds the shape backgrounds that the bindings set on their views. */
class DrawableLoader {

    class Builder(private val shape: Shape) {
        /**
         * In dp; it is converted with the system density only in build().
         */
        private var cornerDp = 0f
        /**
         * A null value means no solid fill is set on the drawable.
         */
        private var color: Int? = null
        private var gradientColors: IntArray? = null
        private var orientation = GradientDrawable.Orientation.LEFT_RIGHT
        private var strokeColor: Int? = null

        /** Rounds the corners by [radius] dp. */
        fun corners(radius: Float): Builder {
            cornerDp = radius
            return this
        }

        /**
         * Same as corners(); both names set the one radius.
         */
        fun cornerRadius(radius: Float): Builder = corners(radius)

        /** Fills the shape with [color] ("#RRGGBB" or "#AARRGGBB"); a colour that does not parse is left out. */
        fun solidColor(color: String): Builder {
            // A string that does not parse sets null, which also clears any colour set before.
            this.color = try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                null
            }
            return this
        }

        /** Fills the shape with a gradient from [start] to [end] along [angle], edged in [stroke]. */
        fun gradient(angle: GradientAngle, start: Int, end: Int, stroke: Int): Builder {
            orientation = angle.orientation
            gradientColors = intArrayOf(start, end)
            strokeColor = stroke
            return this
        }

        /** [gradient] with "#RRGGBB" colours; colours that do not parse are left out. */
        fun gradientHex(angle: GradientAngle, start: String, end: String, stroke: String): Builder {
            // The gradient changes only when both colours parse; otherwise the earlier gradient is
            // kept. A stroke that does not parse, however, clears the earlier stroke.
            val colors = listOf(start, end).mapNotNull { parse(it) }
            if (colors.size == 2) {
                orientation = angle.orientation
                gradientColors = colors.toIntArray()
            }
            strokeColor = parse(stroke)
            return this
        }

        /**
         * Any RuntimeException from parseColor counts as a failed parse.
         */
        private fun parse(color: String): Int? = try {
            Color.parseColor(color)
        } catch (e: RuntimeException) {
            null
        }

        fun build(): Drawable = GradientDrawable().apply {
            shape = when (this@Builder.shape) {
                Shape.OVAL -> GradientDrawable.OVAL
                Shape.LINE -> GradientDrawable.LINE
                Shape.RING -> GradientDrawable.RING
                Shape.RECTANGLE -> GradientDrawable.RECTANGLE
            }
            // 8 dp at density 2 gives a 16 px radius. The device-wide density is used, not the
            // density of the view's context.
            cornerRadius = cornerDp * Resources.getSystem().displayMetrics.density
            this@Builder.color?.let { setColor(it) }
            // The orientation is applied only together with gradient colours.
            gradientColors?.let {
                orientation = this@Builder.orientation
                colors = it
            }
            // The stroke is always 1 pixel wide.
            strokeColor?.let { setStroke(1, it) }
        }
    }

    /** Directions of a gradient fill. */
    enum class GradientAngle(val orientation: GradientDrawable.Orientation) {
        LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT)
    }

    companion object {
        /**
         * JvmStatic lets Java and binding expressions call create() without going through
         * Companion.
         */
        @JvmStatic
        fun create(shape: Shape): Builder = Builder(shape)
    }
}
