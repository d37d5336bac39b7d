/*
 * Reads the survey address from a system property, finds the activity behind the given context,
 * and shows a full-screen dialog holding a WebView that loads that address. When either the
 * address or the activity is missing, it only logs and returns.
 */
package app.web.launcher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.base.lib.common.ui.ext.context.findActivity
import app.logging.LogManager

/**
 * Shows the survey page in a dialog over the current page. Its address is the setting
 * `app.web.surveyUrl` (a system property); without it nothing is shown.
 */
object WebDialogLauncher {
    const val URL_SETTING = "app.web.surveyUrl"

    fun showWebDialog(context: Context) {
        val url = System.getProperty(URL_SETTING)
        val activity = context.findActivity()
        if (url.isNullOrEmpty() || activity == null) {
            LogManager.info("web dialog not shown: url=$url activity=$activity")
            return
        }
        // The url travels in the arguments bundle, which the fragment saves, so a recreated dialog
        // can load it again.
        WebDialog().apply { arguments = Bundle().apply { putString("url", url) } }
            .show(activity.supportFragmentManager, "WebDialog")
    }


    class WebDialog : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(inflater.context).apply {
                // A plain WebViewClient keeps link clicks inside this WebView instead of handing
                // them to another app.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                // about:blank is loaded if the url argument is missing.
                loadUrl(requireArguments().getString("url") ?: "about:blank")
            }

        override fun onStart() {
            super.onStart()
            // The size is set in onStart, once the dialog's window exists; a dialog window is
            // otherwise sized to its content.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
