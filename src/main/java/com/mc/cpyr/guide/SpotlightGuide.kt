/*
 * Dims the activity's decor view with a full-screen layer, cuts a rounded hole at the target, and
 * places each component's inflated view around that hole. show() reads the builder at call time.
 * It turns the target's on-screen rect into decor coordinates, pads it, builds a GuideLayer,
 * positions each component through place() and attaches the layer. dismiss() detaches the layer.
 * The layer handles touches itself and calls dismiss() when a click or touch listener reports that
 * the tap was handled.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.layout.item.ItemProvider
import com.mc.cpyr.guide.builder.SpotlightBuilder

/**
 * A guide layer over an activity: the page is dimmed except a rounded hole around the target view,
 * and each component's view is placed next to the target. A component tells where through
 * [ItemProvider]: getColumnCount() is the side (1 left, 2 top, 3 right, 4 bottom, 5 over the
 * target), getMinHeight() the alignment along that side (16 start, 32 end, 48 centre), getMinWidth()
 * and getMaxLines() the x and y offsets in dp.
 */
class SpotlightGuide internal constructor(activity: Activity, private val builder: SpotlightBuilder) {

    /**
     * Non-null exactly while the layer is attached, so show() does nothing while shown and
     * dismiss() does nothing when hidden.
     */
    private var layer: GuideLayer? = null

    fun show(activity: Activity) {
        if (layer != null) return
        val decor = activity.window.decorView as ViewGroup
        // With no target view nothing is shown and onShown is not called.
        val target = builder.targetView ?: return
        val rect = Rect()
        // The visible rect is in window coordinates; shifting it by the decor's own position puts
        // it in the layer's coordinates, since the layer fills the decor.
        target.getGlobalVisibleRect(rect)
        val decorOffset = IntArray(2)
        decor.getLocationInWindow(decorOffset)
        rect.offset(-decorOffset[0], -decorOffset[1])
        val density = activity.resources.displayMetrics.density
        // The paddings are added in pixels as given, while the corner radius is scaled from dp on
        // the next line.
        rect.left -= builder.paddingLeft
        rect.top -= builder.paddingTop
        rect.right += builder.paddingRight
        rect.bottom += builder.paddingBottom
        val created = GuideLayer(activity, rect, builder.corner * density)
        val inflater = LayoutInflater.from(activity)
        // Components are added in builder order, so a later one draws over an earlier one where
        // they overlap.
        for (component in builder.components) {
            val view = component.inflate(inflater)
            created.addView(view, place(view, component, rect, density))
        }
        decor.addView(created, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = created
        builder.visibilityListener?.onShown()
    }

    fun dismiss() {
        val current = layer ?: return
        (current.parent as? ViewGroup)?.removeView(current)
        layer = null
        // The layer is removed before onDismiss, so the listener sees the guide already gone.
        builder.visibilityListener?.onDismiss()
    }

    private fun place(view: View, component: ItemProvider, target: Rect, density: Float): FrameLayout.LayoutParams {
        // An UNSPECIFIED spec gives the view's natural size, which the offsets below need before
        // any layout pass.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = view.measuredWidth
        val height = view.measuredHeight
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP or Gravity.START
        // FIT_END aligns right edges, FIT_CENTER centres, and any other value, FIT_START included,
        // aligns left edges. For example, with a target spanning 100..300 and a width of 80, END
        // gives 220 and CENTER gives 160.
        val alongX = when (component.getMinHeight()) {
            FIT_END -> target.right - width
            FIT_CENTER -> target.centerX() - width / 2
            else -> target.left
        }
        val alongY = when (component.getMinHeight()) {
            FIT_END -> target.bottom - height
            FIT_CENTER -> target.centerY() - height / 2
            else -> target.top
        }
        var x: Int
        var y: Int
        // The side picks one axis and the alignment fills the other; ANCHOR_BOTTOM and unknown
        // values put the view below the target. For example, LEFT with a target left of 100 and a
        // width of 80 gives x = 20.
        when (component.getColumnCount()) {
            ANCHOR_LEFT -> { x = target.left - width; y = alongY }
            ANCHOR_TOP -> { x = alongX; y = target.top - height }
            ANCHOR_RIGHT -> { x = target.right; y = alongY }
            ANCHOR_OVER -> { x = alongX; y = alongY }
            else -> { x = alongX; y = target.bottom }
        }
        // The offsets are dp: 10 at density 3 moves the view 30 px.
        x += (component.getMinWidth() * density).toInt()
        y += (component.getMaxLines() * density).toInt()
        // Only negative positions are clamped, to 0, so the view cannot start past the top or left
        // edge; nothing limits the right or bottom edge.
        params.leftMargin = x.coerceAtLeast(0)
        params.topMargin = y.coerceAtLeast(0)
        return params
    }

    @SuppressLint("ViewConstructor")
    private inner class GuideLayer(context: Context, private val target: Rect, private val radius: Float) : FrameLayout(context) {
        private val dim = Paint().apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        /**
         * The CLEAR mode erases the pixels under the round rect, making the hole transparent.
         */
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            // A FrameLayout skips onDraw by default; without this, neither the dim nor the hole
            // would be drawn.
            setWillNotDraw(false)
            // A software layer gives the view its own buffer, so CLEAR erases only this layer's
            // dim and the page shows through the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            if (!builder.overlayTarget) canvas.drawRoundRect(RectF(target), radius, radius, clear)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val inTarget = target.contains(event.x.toInt(), event.y.toInt())
            // Every event except the lift is consumed inside the target, and outside it only when
            // outsideTouchable is false. A view that declines ACTION_DOWN gets no later events of
            // that gesture, so with outsideTouchable an outside tap never reaches the code below.
            if (event.action != MotionEvent.ACTION_UP) return inTarget || !builder.outsideTouchable
            // From here on, target names the builder's view, not the highlight rect.
            val target = builder.targetView
            // The click listener is asked first, and only for lifts inside the target; the guide
            // closes only when it returns true.
            if (inTarget && target != null && builder.clickListener?.onClick(target) == true) {
                dismiss()
                return true
            }
            if (builder.touchListener?.onTouch(this, inTarget) == true) {
                dismiss()
                return true
            }
            // An unhandled lift is swallowed unless taps may pass through.
            return !builder.outsideTouchable
        }
    }

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48
    }
}
