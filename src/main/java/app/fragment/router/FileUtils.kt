/*
 * Builds storage paths under the external storage root, and checks for or deletes files at given
 * paths. The path getters chain: externalStorageRoot feeds appRootDir, which feeds getAppFilePath,
 * and each returns an empty string when the one before it is empty. fileExists tries the plain
 * file first, then on API 29 and later falls back to opening the path as a content URI. Deletion
 * depends on the target: a directory has its children removed depth-first before the directory
 * itself, and anything else is deleted as a single file.
 */
package app.fragment.router

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {

  /**
   * The root is empty whenever the storage state differs from the decoded constant, and every path
   * built from it is then empty too.
   */
  val externalStorageRoot: String
    get() = if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 126)) {
      Environment.getExternalStorageDirectory().absolutePath
    } else {
      ""
    }

  val appRootDir: String
    get() {
      val externalStorageRoot = externalStorageRoot
      return if (externalStorageRoot.isNotEmpty()) {
        // Two decoded segments go under the root, each joined with the platform separator.
        externalStorageRoot + File.separatorChar + StringDecoder.decode(byteArrayOf(), 250) + File.separatorChar + StringDecoder.decode(byteArrayOf(), 79)
      } else {
        ""
      }
    }

  fun getAppFilePath(path: String): String {
    val appRootDir = appRootDir
    // For example, a root of "/x/y" and a path of "p" give "/x/y/p", while an empty root gives ""
    // rather than a relative path.
    return if (appRootDir.isNotEmpty()) appRootDir + File.separatorChar + path else ""
  }

  /**
   * Unlike getAppFilePath, this does not check storage state and never returns an empty string.
   */
  fun buildDirPath(path: String): String =
    StringDecoder.decode(byteArrayOf(), 196) + File.separatorChar + StringDecoder2.decode(byteArrayOf(), 144) + File.separatorChar + path + File.separatorChar + StringDecoder.decode(byteArrayOf(), 184)

  fun fileExists(context: Context, path: String): Boolean {
    val file = toFile(path)
    return if (file != null) {
      // When no file exists at the path, the string is tried as a content URI instead.
      if (file.exists()) true else isContentUriReadable(context, path)
    } else {
      false
    }
  }

  fun isContentUriReadable(context: Context, path: String?): Boolean {
    // Below API 29 the URI check always reports false.
    if (Build.VERSION.SDK_INT >= 29) {
      try {
        // Opening either returns a descriptor or throws FileNotFoundException, and a failure to
        // close is ignored because the open already succeeded.
        val descriptor = context.contentResolver.openAssetFileDescriptor(Uri.parse(path), StringDecoder.decode(byteArrayOf(), 120))
        if (descriptor != null) {
          try {
            descriptor.close()
          } catch (_: IOException) {
          }
          return true
        }
        return false
      } catch (_: FileNotFoundException) {
        return false
      }
    }
    return false
  }

  fun delete(path: String): Boolean = delete(toFile(path))

  fun delete(file: File?): Boolean {
    return when {
      file == null -> false
      file.isDirectory -> deleteDirectory(file)
      else -> deleteFileIfPresent(file)
    }
  }

  fun toFile(path: String?): File? {
    // A null or empty path gives null, which both delete and fileExists treat as false.
    return if (!path.isNullOrEmpty()) File(path) else null
  }

  fun deleteDirectory(directory: File?): Boolean {
    return when {
      directory == null -> false
      // A directory that does not exist counts as already deleted.
      !directory.exists() -> true
      !directory.isDirectory -> false
      else -> directory.listFiles()?.let { files ->
        for (child in files) {
          // Deletion stops at the first child that cannot be removed, so later children and the
          // directory itself remain.
          if (child.isFile) {
            if (!child.delete()) return@let false
          } else if (child.isDirectory && !deleteDirectory(child)) {
            return@let false
          }
        }
        // Once the children are gone the directory itself is removed, and if listFiles returns
        // null the elvis branch still tries this delete.
        directory.delete()
      } ?: directory.delete()
    }
  }

  /**
   * The result is true for a missing file and false for a directory or a failed delete.
   */
  fun deleteFileIfPresent(file: File?): Boolean =
    file != null && (!file.exists() || file.isFile && file.delete())
}
