/*
 * Hands font-scale handling to a TextViewScaler built with the button's own attributes and default
 * style, and starts and stops it with window attachment.
 */
package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui.fontscale.TextViewScaler

/** A button whose text size follows the app's font scale while it is attached. */
class FontScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Created in the constructor, so the scaler sees the same attrs and defStyleAttr as the button
     * itself.
     */
    private val delegate = TextViewScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews run in edit mode, where the scaler is never attached or detached.
        if (!isInEditMode) delegate.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) delegate.detach()
    }
}
