// Stand-in for the drawable DSL (com.github.forjrking:DrawableDsl, served only from JitPack): the
// shape kinds of a built drawable, with the values of GradientDrawable's shapes.
package com.github.forjrking.drawable

object Shape {
    const val RECTANGLE = 0
}
