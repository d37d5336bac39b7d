package com.mc.cpyr.lib_common.databinding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape as DslShape

/** A shape drawable set up in steps: its corners and its fill colour. */
class DrawableLoader private constructor(shape: DslShape) : GradientDrawable() {
    init {
        setShape(shape.value)
    }

    /** Rounds the corners by [radius] pixels. */
    fun cornerRadius(radius: Float) {
        setCornerRadius(radius)
    }

    /** Fills with [color] ("#RRGGBB"). */
    fun solidColor(color: String) {
        setColor(Color.parseColor(color))
    }

    companion object {
        fun create(shape: DslShape): DrawableLoader = DrawableLoader(shape)
    }
}
