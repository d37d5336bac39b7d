package com.lib.common.ui.base.page.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [text] as a short tip over the page. */
fun Fragment.showFragmentTip(text: CharSequence) {
    val ctx = context ?: return
    Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
}
