/*
 * Starts a view intent for a link and shows toasts through the application context.
 */
package app.core.util.common.misc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.fragment.router.AppContext

/** Opens links and shows short messages for the game pages. */
object ViewHelper {
    /** Opens [url] in a viewer from [view]'s context. */
    fun openLink(url: String, view: View) {
        // NEW_TASK allows the activity to start from a context that is not an activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link.
        }
    }

    fun showMessage(message: String, view: View? = null) {
        // The application context lets this show a toast without needing a view.
        Toast.makeText(AppContext.application, message, Toast.LENGTH_SHORT).show()
    }
}
