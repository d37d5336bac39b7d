package com.mc.cpyr.lib_common.databinding

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/** Builds the shape backgrounds that the bindings set on their views. */
class DrawableLoader {

    class Builder(private val shape: Shape) {
        private var cornerDp = 0f
        private var color: Int? = null

        /** Rounds the corners by [radius] dp. */
        fun corners(radius: Float): Builder {
            cornerDp = radius
            return this
        }

        fun cornerRadius(radius: Float): Builder = corners(radius)

        /** Fills the shape with [color] ("#RRGGBB" or "#AARRGGBB"); a colour that does not parse is left out. */
        fun solidColor(color: String): Builder {
            this.color = try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                null
            }
            return this
        }

        fun build(): Drawable = GradientDrawable().apply {
            shape = when (this@Builder.shape) {
                Shape.OVAL -> GradientDrawable.OVAL
                Shape.LINE -> GradientDrawable.LINE
                Shape.RING -> GradientDrawable.RING
                Shape.RECTANGLE -> GradientDrawable.RECTANGLE
            }
            cornerRadius = cornerDp * Resources.getSystem().displayMetrics.density
            color?.let { setColor(it) }
        }
    }

    companion object {
        @JvmStatic
        fun create(shape: Shape): Builder = Builder(shape)
    }
}
