package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import app.ui.widget.ThemedTextView

/** A text view whose size follows the app's font scale (see [ThemedTextView]). */
class FontScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ThemedTextView(context, attrs, defStyleAttr)
