package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The border drawn around a card's action (its callers only show and hide it). */
class RunningBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
