package app.drawable.shape.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/** Builds a shape drawable: shape kind, solid colour ("#RRGGBB"), corner radius. */
class ShapeDrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var color: Int? = null
    private var radius = 0f

    /** A com.github.forjrking.drawable.Shape value. */
    fun shape(shape: Shape) {
        this.shape = when (shape) {
            Shape.RECTANGLE -> GradientDrawable.RECTANGLE
            Shape.OVAL -> GradientDrawable.OVAL
            Shape.LINE -> GradientDrawable.LINE
            Shape.RING -> GradientDrawable.RING
        }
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
