package app.fragment.router

import android.content.Context
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Helper methods to
 * - check whether paths exist as files or content URIs
 * - delete files and directories
 * - manage app's cache directories
 * - hash strings into hex digests
 */
object FileUtils2 {
    // region Storage handling

    fun getCacheDirectory(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * Checks whether the path can be opened as a content URI.
     * Will always return false with a pre-Q Android SDK.
     */
    fun existsInMediaStore(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val mediaPath = try {
            context.contentResolver.openAssetFileDescriptor(
                Uri.parse(path),
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 182)
            )
        } catch (fileNotFoundException: FileNotFoundException) {
            null
        }
        return if (mediaPath == null) {
            false
        } else {
            try {
                mediaPath.close()
            } catch (ignored: IOException) {
            }
            true
        }
    }

    /**
     * Checks for existence of a path as a file or as a content URI.
     */
    fun existsInStorage(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        return file.exists() || existsInMediaStore(context, path)
    }

    /**
     * Checks for existence of a file, falling back to its absolute path as a content URI.
     */
    fun existsAt(context: Context, file: File): Boolean {
        return file.exists() || existsInStorage(context, file.absolutePath)
    }

    fun getSubCacheDir(context: Context): File {
        return File(
            getCacheDirectory(context),
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 0)
        )
    }

    fun deleteRecursively(directory: File?): Boolean {
        if (directory == null) {
            return false
        }
        if (!directory.exists()) {
            // Consider directory as deleted if it doesn't exist.
            return true
        }
        if (!directory.isDirectory) {
            return false
        }
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) {
                        return false
                    }
                }
            }
        }
        return directory.delete()
    }

    fun deleteFileIfPresent(file: File?): Boolean {
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Delete specified path
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else deleteFileIfPresent(file)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * Converts the path into a File. Returns null if path is null or empty.
     */
    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) {
            File(path)
        } else null
    }

    /**
     * Returns the hex-encoded digest of the string's UTF-8 bytes,
     * or the string itself if it is empty or hashing fails.
     */
    fun toHexDigest(string: String): String {
        if (string.isEmpty())
            return string
        try {
            val digest = MessageDigest.getInstance(
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 193)
            )
            val bytes = digest.digest(string.toByteArray(Charsets.UTF_8))
            val buffer = StringBuffer()
            for (b in bytes) {
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    // Pad single-digit values
                    hex = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 52) + hex
                }
                buffer.append(hex)
            }
            return buffer.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return string
    }
}
