/*
 * Declaration order fixes the ordinals: ROTATION 0, VALUE 1, TRANSLATE 2, ZOOM 3.
 */
package com.mc.cpyr.lib_common.utils.anim

/** The kinds of lifecycle-bound animation that AnimationFactory makes. */
enum class AnimType {
    ROTATION,
    VALUE,
    TRANSLATE,
    ZOOM,
}
