/*
 * Does all its work in onCreate and finishes there, even when the application is not a
 * ReceiverProvider or has no receiver, so it never shows content.
 */
package app.receiver.callback

import android.app.Activity
import android.os.Bundle

/**
 * The page of the action `<package>.page.MAIN` (the status notification's tap): hands its intent to
 * the app's intent receiver, which opens the app, and closes.
 */
class ReceiverActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? ReceiverProvider)?.receiver?.handleIntent(this, intent)
        finish()
    }
}
