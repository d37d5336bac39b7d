/*
 * Builds a view background from per-state shape settings. For each of seven states (normal,
 * checked, checkable, focused, pressed, selected, enabled), setStateBackground takes either a
 * ready Drawable or eighteen values that createDrawable turns into a GradientDrawable. A shared
 * IntCounter tallies how many drawables were built from values. Based on that tally, the code
 * leaves the background alone, sets the normal drawable directly, or assembles a
 * StateListDrawable. Sizes are in dp and are converted through the view's context, and a zero
 * value means unset throughout.
 */
package ui.toast.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import common.dimen.dp2px
import common.dimen.dp2pxFloat

/**
 * When a state's ready-made shape is non-null, it replaces the drawable that state's values would
 * build, and those values are skipped without touching the counter. Each state's ...BottomEasyDp
 * value is passed in createDrawable's bottomLeftCorner position.
 */
fun setStateBackground(
    view: View,
    normalCornerRadiusDp: Float,
    normalCornerTopLeftRadiusDp: Float,
    normalCornerBottomEasyDp: Float,
    normalCornerBottomRightRadiusDp: Float,
    normalCornerTopRightRadiusDp: Float,
    normalSolidColor: Int,
    normalStrokeColor: Int,
    normalStrokeWidthDp: Float,
    normalStrokeDashWidthDp: Float,
    normalStrokeDashGapDp: Float,
    normalGradientOrientation: Int,
    normalGradientType: Int,
    normalGradientStartColor: Int,
    normalGradientCenterColor: Int,
    normalGradientEndColor: Int,
    normalGradientCenterX: Float,
    normalGradientCenterY: Float,
    normalGradientRadius: Float,
    checkedCornerRadiusDp: Float,
    checkedCornerTopLeftRadiusDp: Float,
    checkedCornerBottomEasyDp: Float,
    checkedCornerBottomRightRadiusDp: Float,
    checkedCornerTopRightRadiusDp: Float,
    checkedSolidColor: Int,
    checkedStrokeColor: Int,
    checkedStrokeWidthDp: Float,
    checkedStrokeDashWidthDp: Float,
    checkedStrokeDashGapDp: Float,
    checkedGradientOrientation: Int,
    checkedGradientType: Int,
    checkedGradientStartColor: Int,
    checkedGradientCenterColor: Int,
    checkedGradientEndColor: Int,
    checkedGradientCenterX: Float,
    checkedGradientCenterY: Float,
    checkedGradientRadius: Float,
    checkableCornerRadiusDp: Float,
    checkableCornerTopLeftRadiusDp: Float,
    checkableCornerBottomEasyDp: Float,
    checkableCornerBottomRightRadiusDp: Float,
    checkableCornerTopRightRadiusDp: Float,
    checkableSolidColor: Int,
    checkableStrokeColor: Int,
    checkableStrokeWidthDp: Float,
    checkableStrokeDashWidthDp: Float,
    checkableStrokeDashGapDp: Float,
    checkableGradientOrientation: Int,
    checkableGradientType: Int,
    checkableGradientStartColor: Int,
    checkableGradientCenterColor: Int,
    checkableGradientEndColor: Int,
    checkableGradientCenterX: Float,
    checkableGradientCenterY: Float,
    checkableGradientRadius: Float,
    focusedCornerRadiusDp: Float,
    focusedCornerTopLeftRadiusDp: Float,
    focusedCornerBottomEasyDp: Float,
    focusedCornerBottomRightRadiusDp: Float,
    focusedCornerTopRightRadiusDp: Float,
    focusedSolidColor: Int,
    focusedStrokeColor: Int,
    focusedStrokeWidthDp: Float,
    focusedStrokeDashWidthDp: Float,
    focusedStrokeDashGapDp: Float,
    focusedGradientOrientation: Int,
    focusedGradientType: Int,
    focusedGradientStartColor: Int,
    focusedGradientCenterColor: Int,
    focusedGradientEndColor: Int,
    focusedGradientCenterX: Float,
    focusedGradientCenterY: Float,
    focusedGradientRadius: Float,
    pressedCornerRadiusDp: Float,
    pressedCornerTopLeftRadiusDp: Float,
    pressedCornerBottomEasyDp: Float,
    pressedCornerBottomRightRadiusDp: Float,
    pressedCornerTopRightRadiusDp: Float,
    pressedSolidColor: Int,
    pressedStrokeColor: Int,
    pressedStrokeWidthDp: Float,
    pressedStrokeDashWidthDp: Float,
    pressedStrokeDashGapDp: Float,
    pressedGradientOrientation: Int,
    pressedGradientType: Int,
    pressedGradientStartColor: Int,
    pressedGradientCenterColor: Int,
    pressedGradientEndColor: Int,
    pressedGradientCenterX: Float,
    pressedGradientCenterY: Float,
    pressedGradientRadius: Float,
    selectedCornerRadiusDp: Float,
    selectedCornerTopLeftRadiusDp: Float,
    selectedCornerBottomEasyDp: Float,
    selectedCornerBottomRightRadiusDp: Float,
    selectedCornerTopRightRadiusDp: Float,
    selectedSolidColor: Int,
    selectedStrokeColor: Int,
    selectedStrokeWidthDp: Float,
    selectedStrokeDashWidthDp: Float,
    selectedStrokeDashGapDp: Float,
    selectedGradientOrientation: Int,
    selectedGradientType: Int,
    selectedGradientStartColor: Int,
    selectedGradientCenterColor: Int,
    selectedGradientEndColor: Int,
    selectedGradientCenterX: Float,
    selectedGradientCenterY: Float,
    selectedGradientRadius: Float,
    enabledCornerRadiusDp: Float,
    enabledCornerTopLeftRadiusDp: Float,
    enabledCornerBottomEasyDp: Float,
    enabledCornerBottomRightRadiusDp: Float,
    enabledCornerTopRightRadiusDp: Float,
    enabledSolidColor: Int,
    enabledStrokeColor: Int,
    enabledStrokeWidthDp: Float,
    enabledStrokeDashWidthDp: Float,
    enabledStrokeDashGapDp: Float,
    enabledGradientOrientation: Int,
    enabledGradientType: Int,
    enabledGradientStartColor: Int,
    enabledGradientCenterColor: Int,
    enabledGradientEndColor: Int,
    enabledGradientCenterX: Float,
    enabledGradientCenterY: Float,
    enabledGradientRadius: Float,
    normalShape: Drawable?,
    checkedShape: Drawable?,
    checkableShape: Drawable?,
    focusedShape: Drawable?,
    pressedShape: Drawable?,
    selectedShape: Drawable?,
    enabledShape: Drawable?
) {
    // After the seven builds, this holds how many states had no ready-made shape and at least one
    // non-zero value, from 0 to 7.
    val counter = IntCounter(0)
    val normalDrawable = normalShape ?: createDrawable(
        view, counter, normalCornerRadiusDp, normalCornerTopLeftRadiusDp,
        normalCornerBottomEasyDp, normalCornerBottomRightRadiusDp,
        normalCornerTopRightRadiusDp, normalSolidColor, normalStrokeColor,
        normalStrokeWidthDp, normalStrokeDashWidthDp, normalStrokeDashGapDp,
        normalGradientOrientation, normalGradientType,
        normalGradientStartColor, normalGradientCenterColor, normalGradientEndColor,
        normalGradientCenterX, normalGradientCenterY, normalGradientRadius
    )

    val checkedDrawable = checkedShape ?: createDrawable(
        view, counter, checkedCornerRadiusDp, checkedCornerTopLeftRadiusDp,
        checkedCornerBottomEasyDp, checkedCornerBottomRightRadiusDp,
        checkedCornerTopRightRadiusDp, checkedSolidColor, checkedStrokeColor,
        checkedStrokeWidthDp, checkedStrokeDashWidthDp, checkedStrokeDashGapDp,
        checkedGradientOrientation, checkedGradientType,
        checkedGradientStartColor, checkedGradientCenterColor, checkedGradientEndColor,
        checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius
    )

    val checkableDrawable = checkableShape ?: createDrawable(
        view, counter, checkableCornerRadiusDp, checkableCornerTopLeftRadiusDp,
        checkableCornerBottomEasyDp, checkableCornerBottomRightRadiusDp,
        checkableCornerTopRightRadiusDp, checkableSolidColor, checkableStrokeColor,
        checkableStrokeWidthDp, checkableStrokeDashWidthDp, checkableStrokeDashGapDp,
        checkableGradientOrientation, checkableGradientType,
        checkableGradientStartColor, checkableGradientCenterColor, checkableGradientEndColor,
        checkableGradientCenterX, checkableGradientCenterY, checkableGradientRadius
    )

    val focusedDrawable = focusedShape ?: createDrawable(
        view, counter, focusedCornerRadiusDp, focusedCornerTopLeftRadiusDp,
        focusedCornerBottomEasyDp, focusedCornerBottomRightRadiusDp,
        focusedCornerTopRightRadiusDp, focusedSolidColor, focusedStrokeColor,
        focusedStrokeWidthDp, focusedStrokeDashWidthDp, focusedStrokeDashGapDp,
        focusedGradientOrientation, focusedGradientType,
        focusedGradientStartColor, focusedGradientCenterColor, focusedGradientEndColor,
        focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius
    )

    val pressedDrawable = pressedShape ?: createDrawable(
        view, counter, pressedCornerRadiusDp, pressedCornerTopLeftRadiusDp,
        pressedCornerBottomEasyDp, pressedCornerBottomRightRadiusDp,
        pressedCornerTopRightRadiusDp, pressedSolidColor, pressedStrokeColor,
        pressedStrokeWidthDp, pressedStrokeDashWidthDp, pressedStrokeDashGapDp,
        pressedGradientOrientation, pressedGradientType,
        pressedGradientStartColor, pressedGradientCenterColor, pressedGradientEndColor,
        pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius
    )

    val selectedDrawable = selectedShape ?: createDrawable(
        view, counter, selectedCornerRadiusDp, selectedCornerTopLeftRadiusDp,
        selectedCornerBottomEasyDp, selectedCornerBottomRightRadiusDp,
        selectedCornerTopRightRadiusDp, selectedSolidColor, selectedStrokeColor,
        selectedStrokeWidthDp, selectedStrokeDashWidthDp, selectedStrokeDashGapDp,
        selectedGradientOrientation, selectedGradientType,
        selectedGradientStartColor, selectedGradientCenterColor, selectedGradientEndColor,
        selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius
    )

    val enabledDrawable = enabledShape ?: createDrawable(
        view, counter, enabledCornerRadiusDp, enabledCornerTopLeftRadiusDp,
        enabledCornerBottomEasyDp, enabledCornerBottomRightRadiusDp,
        enabledCornerTopRightRadiusDp, enabledSolidColor, enabledStrokeColor,
        enabledStrokeWidthDp, enabledStrokeDashWidthDp, enabledStrokeDashGapDp,
        enabledGradientOrientation, enabledGradientType,
        enabledGradientStartColor, enabledGradientCenterColor, enabledGradientEndColor,
        enabledGradientCenterX, enabledGradientCenterY, enabledGradientRadius
    )

    // No drawable was generated from the attributes
    if (counter.isZero) return

    // Example: only normal values are set, so the counter is 1 and normalDrawable is non-null; it
    // becomes the background directly, with no StateListDrawable.
    if (counter.value == 1 && normalDrawable != null) {
        view.background = normalDrawable
        return
    }

    // StateListDrawable uses the first entry whose state set matches the view's current states, so
    // the order of these calls sets priority. A view that is both checked and pressed shows the
    // checked drawable. When enabledDrawable exists, an enabled view in none of the earlier states
    // shows it.
    val stateListDrawable = StateListDrawable().apply {
        checkedDrawable?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
        checkableDrawable?.let { addState(intArrayOf(android.R.attr.state_checkable), it) }
        focusedDrawable?.let { addState(intArrayOf(android.R.attr.state_focused), it) }
        pressedDrawable?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
        selectedDrawable?.let { addState(intArrayOf(android.R.attr.state_selected), it) }
        enabledDrawable?.let { addState(intArrayOf(android.R.attr.state_enabled), it) }

        when {
            // The fallback is added after every state entry, so it applies only when none of them
            // matched. Without a normal drawable, the view's current background is kept as the
            // fallback; it must be read here, before the assignment below replaces it.
            normalDrawable != null -> addState(intArrayOf(0), normalDrawable)
            view.background != null -> addState(intArrayOf(0), view.background)
        }
    }

    // Replaces any previous background, including the one reused above as the fallback.
    view.background = stateListDrawable
}

/**
 * Returns null when all eighteen style values are zero; otherwise it builds a GradientDrawable and
 * increments the counter once. Because zero means unset, a fully transparent colour cannot be
 * requested as a solid or stroke colour.
 */
fun createDrawable(
    view: View,
    counter: IntCounter,
    cornerRadius: Float,
    topLeftCorner: Float,
    bottomLeftCorner: Float,
    bottomRightCorner: Float,
    topRightCorner: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    gradientOrientation: Int,
    gradientType: Int,
    startColor: Int,
    centerColor: Int,
    endColor: Int,
    centerX: Float,
    centerY: Float,
    gradientRadius: Float
): Drawable? {
    // A single non-zero value is enough to build a drawable, even when all colours are zero; for
    // example, strokeWidth = 1 alone does it.
    if (isZeroFloat(cornerRadius) && isZeroFloat(topLeftCorner) &&
        isZeroFloat(bottomLeftCorner) && isZeroFloat(bottomRightCorner) &&
        isZeroFloat(topRightCorner) && isZeroInt(solidColor) &&
        isZeroInt(strokeColor) && isZeroFloat(strokeWidth) &&
        isZeroFloat(dashWidth) && isZeroFloat(dashGap) &&
        isZeroInt(gradientOrientation) && isZeroInt(gradientType) &&
        isZeroInt(startColor) && isZeroInt(centerColor) &&
        isZeroInt(endColor) && isZeroFloat(centerX) &&
        isZeroFloat(centerY) && isZeroFloat(gradientRadius)
    ) {
        return null
    }

    return GradientDrawable().apply {
        // cornerRadii holds x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // A non-zero cornerRadius overrides the four corner values. For example, cornerRadius = 0
        // with topLeftCorner = 8 rounds only the top-left corner by 8 dp, while cornerRadius = 4
        // rounds every corner by 4 dp.
        cornerRadii = if (cornerRadius == 0f) {
            floatArrayOf(
                dpToPx(view, topLeftCorner), dpToPx(view, topLeftCorner),
                dpToPx(view, topRightCorner), dpToPx(view, topRightCorner),
                dpToPx(view, bottomRightCorner), dpToPx(view, bottomRightCorner),
                dpToPx(view, bottomLeftCorner), dpToPx(view, bottomLeftCorner)
            )
        } else {
            floatArrayOf(
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius),
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius),
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius),
                dpToPx(view, cornerRadius), dpToPx(view, cornerRadius)
            )
        }

        when {
            // A non-zero solidColor wins, and the gradient values are then ignored. With neither a
            // solid colour nor any gradient colour, no fill colour is set.
            solidColor != 0 -> setColor(solidColor)
            startColor != 0 || centerColor != 0 || endColor != 0 -> {
                // All three stops are always passed, so a zero centerColor becomes a transparent
                // middle stop; start 0xFFFF0000, center 0, end 0xFF0000FF fades through
                // transparent.
                colors = intArrayOf(startColor, centerColor, endColor)
                // Passed to GradientDrawable unchanged, where 0 is linear, 1 radial and 2 sweep.
                setGradientType(gradientType)
                orientation = toOrientation(gradientOrientation)
                // For a radial gradient, a centre coordinate of 0 is treated as unset and becomes
                // 0.5. For example, centerX = 0 with centerY = 0.3 puts the centre at (0.5, 0.3)
                // of the bounds.
                if (gradientType == 1) {
                    setGradientCenter(
                        if (centerX == 0f) 0.5f else centerX,
                        if (centerY == 0f) 0.5f else centerY
                    )
                    // The radius is given in dp and converted, so gradientRadius = 0 stays 0 px.
                    setGradientRadius(dpToPx(view, gradientRadius))
                }
            }
        }

        // Reached only for a non-null result, so the counter equals the number of drawables built
        // from values.
        counter.increment()

        // Applied to every built drawable; the width is converted to whole pixels, while the dash
        // width and gap stay fractional.
        setStroke(
            dpToPxInt(view, strokeWidth),
            strokeColor,
            dpToPx(view, dashWidth),
            dpToPx(view, dashGap)
        )
    }
}

/**
 * The Int form exists because setStroke takes an integer width; both converters go through the
 * dp2px helpers on the view's context.
 */
fun dpToPxInt(view: View, dp: Float): Int {
    return view.context.dp2px(dp)
}

fun dpToPx(view: View, dp: Float): Float {
    return view.context.dp2pxFloat(dp)
}

/**
 * Steps 0 to 7 move the gradient's start point clockwise by 45° from the top: 0 is top, 2 right, 4
 * bottom and 6 left. Values outside 0..7 fall back to TOP_BOTTOM, the same as 0, so an unset
 * orientation draws top to bottom.
 */
fun toOrientation(orientation: Int): GradientDrawable.Orientation {
    return when (orientation) {
        0 -> GradientDrawable.Orientation.TOP_BOTTOM
        1 -> GradientDrawable.Orientation.TR_BL
        2 -> GradientDrawable.Orientation.RIGHT_LEFT
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.BOTTOM_TOP
        5 -> GradientDrawable.Orientation.BL_TR
        6 -> GradientDrawable.Orientation.LEFT_RIGHT
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }
}

/**
 * Exact comparison: -0f counts as zero, while NaN never does.
 */
fun isZeroFloat(value: Float): Boolean = value == 0f
fun isZeroInt(value: Int): Boolean = value == 0
