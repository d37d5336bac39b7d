package app.drawable.shape.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds a shape drawable: shape kind, solid colour ("#RRGGBB"), corner radius. */
class ShapeDrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var color: Int? = null
    private var radius = 0f

    /** A com.github.forjrking.drawable.Shape value. */
    fun shape(shape: Int) {
        this.shape = shape
    }

    /** The fill colour; a text that is no colour leaves the shape unfilled. */
    fun solidColor(color: String) {
        this.color = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun cornerRadius(radius: Float) {
        this.radius = radius
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = this@ShapeDrawableBuilder.shape
        cornerRadius = radius
        this@ShapeDrawableBuilder.color?.let { setColor(it) }
    }
}
