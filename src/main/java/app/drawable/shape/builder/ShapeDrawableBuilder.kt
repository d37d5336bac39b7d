package app.drawable.shape.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader

/**
 * Builds a shape drawable: shape kind, solid colour ("#RRGGBB"), corner radius in pixels. The
 * shape and colour are DrawableLoader's.
 */
class ShapeDrawableBuilder {
    private var shape = Shape.RECTANGLE
    private var color: String? = null
    private var radius = 0f

    fun shape(shape: Shape) {
        this.shape = shape
    }

    /** The fill colour; a text that is no colour leaves the shape unfilled. */
    fun solidColor(color: String) {
        this.color = color
    }

    fun cornerRadius(radius: Float) {
        this.radius = radius
    }

    fun build(): Drawable {
        val builder = DrawableLoader.create(shape)
        color?.let { builder.solidColor(it) }
        return (builder.build() as GradientDrawable).apply { cornerRadius = radius }
    }
}
