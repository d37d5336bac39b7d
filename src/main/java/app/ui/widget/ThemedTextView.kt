/*
 * Keeps the TextViewScaler attached only while the view is in a window and outside the layout
 * editor, and routes both size setters to it instead of to TextView.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.fontscale.TextViewScaler

/**
 * 字号交由 TextViewScaler 管理的 TextView，选中时显示为粗体
 */
open class ThemedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Receives the same attrs and defStyleAttr that the view was inflated with.
     */
    private val delegate = TextViewScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            delegate.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            delegate.detach()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Passes the current typeface back in, so its family is kept and only the bold style
            // changes.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }

    /**
     * 手动设置字体大小
     */
    fun applyTextSize(unit: Int, size: Float) {
        delegate.setTextSize(unit, size)
    }

    /**
     * 设置基础字体大小
     */
    fun setBaseTextSize(baseSize: Float) {
        delegate.baseSize = baseSize
    }
}
