/*
 * Walks a directory tree, reads each APK's package info, and turns every readable one into an
 * AppEntry with its name, path, size, icon, label and modified time.
 */
package app.util3

import android.os.Environment
import app.ad.dao.AppEntry
import app.fragment.router.AppContext
import java.io.File

/** Finds the installation packages (APK files) on the device's shared storage. */
object FileScanner {
    fun scanFiles(root: File = Environment.getExternalStorageDirectory()): List<AppEntry> {
        val pm = AppContext.context.packageManager
        // Walks the whole tree depth-first on the calling thread, which can take a long time on
        // shared storage.
        return root.walkTopDown()
            .filter { it.isFile && it.name.endsWith(".apk", ignoreCase = true) }
            .mapNotNull { file ->
                val info = pm.getPackageArchiveInfo(file.path, 0) ?: return@mapNotNull null
                // Archives the package manager cannot parse return null from getPackageArchiveInfo
                // and are skipped.
                val app = info.applicationInfo
                // Pointing both source paths at the file lets loadLabel and loadIcon read
                // resources from the archive. The label falls back to the package name.
                app?.sourceDir = file.path
                app?.publicSourceDir = file.path
                val label = app?.loadLabel(pm)?.toString() ?: info.packageName
                AppEntry(info.packageName, file.name, file.path, file.length(), app?.loadIcon(pm), label, file.lastModified())
            }
            .toList()
    }
}
