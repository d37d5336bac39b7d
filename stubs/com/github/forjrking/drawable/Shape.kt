// Stand-in for the drawable DSL (com.github.forJrking:DrawableDsl, not served): the shape kinds of a
// GradientDrawable.
package com.github.forjrking.drawable

import android.graphics.drawable.GradientDrawable

enum class Shape(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE)
}
