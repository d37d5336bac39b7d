// Stand-in for the drawable DSL's shape kinds (com.github.forjrking DrawableDsl, not served).
package com.github.forjrking.drawable;

public enum Shape {
    RECTANGLE,
    OVAL,
    LINE,
    RING
}
