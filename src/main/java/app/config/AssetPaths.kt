package app.config

/** Folders of the app's assets. */
object AssetPaths {
    /** The folder whose file names ("title-summary") list the versions of the app's parts. */
    fun versionsPath(): String = "versions"
}
