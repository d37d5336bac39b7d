/*
 * Loads the given address into a WebView that fills the whole dialog window.
 */
package com.vellafen.openlib.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

/**
 * A full-screen dialog showing a web page: the address is the argument `webUrl` (the key that the
 * web-dialog route's callers hand on).
 */
open class WebDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // With a WebViewClient set, links open inside this WebView instead of in another app.
            webViewClient = WebViewClient()
            arguments?.getString("webUrl")?.let { loadUrl(it) }
        }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, to widen it from its default size to
        // full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
