/*
 * Depth-first view-tree helpers for tests. shownTexts collects every TextView's text in child
 * order, and findText returns the first TextView whose text equals the given string, or null.
 */
package app.redpack

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts that the TextViews under [view] show, in layout order. */
fun shownTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first TextView under [view] that shows [text], or null. */
fun findText(view: View, text: String): View? {
    if (view is TextView && view.text == text) return view
    if (view is ViewGroup) {
        // Returns as soon as a subtree finds a match, so earlier children take precedence over
        // later ones.
        for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    }
    return null
}
