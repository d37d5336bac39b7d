/*
 * A listener whose event does nothing. The context is kept but never read here.
 */
package app.startup2

import android.content.Context
import app.video.router.Listener2

/** The ad gate's settings part (AdManager.getSettings); it has no work of its own to start. */
class AppInitializer(val context: Context) : Listener2 {
    override fun onEvent() = Unit
}
