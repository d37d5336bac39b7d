/*
 * Returns the version name held by AppManager, read again on every call.
 */
package app.storage.local.data.values

import app.launch.AppManager

/** The value that the mine menu's first row (the app's version, no action) shows. */
object StoredValues {
    fun getStoredValue(): String = AppManager.versionName
}
