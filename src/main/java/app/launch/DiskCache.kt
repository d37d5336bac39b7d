/*
 * Keeps one on/off flag as the presence of an empty file in the app's files directory, so the flag
 * survives restarts without preferences.
 */
package app.launch

import app.fragment.router.AppContext
import java.io.File

/**
 * The console-log marker: a file in the app's files directory whose presence turns the debug
 * console (console logging at start-up) on.
 */
object DiskCache {
    val instance: DiskCache get() = this

    private val marker: File get() = File(directory(), "console.marker")

    /** The app's own files directory, where the marker is kept. */
    fun directory(): File = AppContext.application.filesDir

    /** True when the console marker is present. */
    fun checkCached(): Boolean = marker.exists()

    /** Writes the console marker when [enabled], removes it otherwise. */
    fun writeMarker(enabled: Boolean) {
        // Both calls ignore their boolean result, so creating a file that exists or deleting one
        // that is missing leaves things as they are. An IOException from createNewFile propagates
        // to the caller.
        if (enabled) marker.createNewFile() else marker.delete()
    }
}
