/*
 * Resolves a colour resource through the TextView's own context and applies it as the text colour.
 */
package ext.view.text

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** TextView helpers. */
object TextViewHelper {
    /** Sets the text colour from a colour resource. */
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}
