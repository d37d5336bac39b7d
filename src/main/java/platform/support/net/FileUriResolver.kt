/*
 * Maps to a File only a uri with the "file" scheme and a path; other schemes, or a file uri
 * without a path, give null.
 */
package platform.support.net

import android.net.Uri
import java.io.File

/** The file that a uri names: a file uri's path, or null for any other uri. */
object FileUriResolver {
    fun resolve(uri: Uri): File? {
        val path = uri.path
        return if (uri.scheme == "file" && path != null) File(path) else null
    }
}
