/*
 * Frame layout that, in mode 4 with positive content sizes, keeps its first child at the fixed
 * content size and scales it to fill the available width. onMeasure derives scale and its own
 * height from the content aspect ratio; onLayout then applies that scale and centers the unscaled
 * box. In other modes it behaves as a plain FrameLayout.
 */
package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 支持按宽度等比缩放的 FrameLayout。
 *
 * 用法：
 * 1. new ScaleFrameLayout(context)
 * 2. addContent(view, contentWidth, contentHeight, layoutMode)
 * 3. 当 layoutMode == 4 时，按内容原始尺寸等比缩放。
 */
class ScaleFrameLayout : FrameLayout {

    var contentWidth = 0
    var contentHeight = 0
    /**
     * Only the value 4 enables scaling; addContent is the only place that sets it.
     */
    private var layoutMode = 0
    var scale = 1f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 将内容视图添加到布局中。
     * @param v 内容视图
     * @param contentWidth 内容原始宽度
     * @param contentHeight 内容原始高度
     * @param layoutMode 布局模式（为 4 时启用缩放）
     */
    fun addContent(v: View, contentWidth: Int, contentHeight: Int, layoutMode: Int) {
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight
        this.layoutMode = layoutMode
        this.scale = 1f
        addView(v)
    }

    // 布局模式 4 且内容尺寸有效时才启用缩放
    val isScalingEnabled: Boolean
        get() = layoutMode == 4 &&
                contentWidth > 0 && contentHeight > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScalingEnabled) {
            measureScaled(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isScalingEnabled) {
            layoutScaled(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    fun layoutScaled(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the first child is positioned; with no child, nothing is laid out.
        val child = getChildAt(0) ?: return

        val selfWidth = right - left
        val selfHeight = bottom - top

        val availableWidth = selfWidth - paddingStart - paddingEnd
        val availableHeight = selfHeight - paddingTop - paddingBottom

        // 计算需要额外拉伸的宽高（超出可用区域的部分）
        val extraWidth = (contentWidth - availableWidth) / 2
        val extraHeight = (contentHeight - availableHeight) / 2

        // 居中布局：左右各多拉伸 extraWidth 的宽度做偏移
        val childLeft = paddingStart - extraWidth
        // Example: a contentWidth of 1080 and an availableWidth of 540 give an extraWidth of 270,
        // so the child box runs from paddingStart - 270 to paddingStart + 810 and is exactly 1080
        // wide. An odd difference loses one pixel to integer division.
        val childTop = paddingTop - extraHeight
        val childRight = (selfWidth + extraWidth) - paddingEnd
        val childBottom = (selfHeight + extraHeight) - paddingBottom

        // Scaling pivots on the child's center by default, so the oversized box shrinks onto the
        // available area; 1080 at a scale of 0.5 shows as 540.
        child.scaleX = scale
        child.scaleY = scale
        child.layout(childLeft, childTop, childRight, childBottom)
    }

    fun measureScaled(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return

        val parentWidth = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availableWidth = parentWidth - (paddingStart + paddingEnd)

        // Example: 540 available over a contentWidth of 1080 gives a scale of 0.5, and a
        // contentHeight of 1920 then yields a measured height of 960 plus vertical padding. A
        // width wider than the content gives a scale above 1.
        scale = availableWidth.toFloat() / contentWidth.toFloat()

        val scaledHeight = contentHeight * scale
        setMeasuredDimension(
            parentWidth,
            (scaledHeight.toInt()) + paddingTop + paddingBottom
        )

        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
        child.measure(childWidthSpec, childHeightSpec)
    }
}
