/*
 * Opens the user agreement or privacy policy address, read from a system property, as a view
 * intent.
 */
package com.router.common.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.LogManager

/**
 * Opens the legal pages in the system browser. Their addresses are the settings
 * `app.web.agreementUrl` and `app.web.privacyUrl` (system properties); without them nothing opens.
 */
object WebNavigator {
    fun openUserAgreement(context: Context) = open(context, "app.web.agreementUrl")

    fun openPrivacyPolicy(context: Context) = open(context, "app.web.privacyUrl")

    private fun open(context: Context, setting: String) {
        val url = System.getProperty(setting)
        // System.getProperty gives null for an unset key; a null or empty value is logged and
        // nothing opens.
        if (url.isNullOrEmpty()) {
            LogManager.info("$setting is not set")
            return
        }
        // NEW_TASK lets a context that is not an activity start the browser.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
