/*
 * Reads and writes a whole file as text by path, returning null or false instead of throwing when
 * an I/O step fails. Both methods log the path first and reject an empty path before touching the
 * file system. readText also checks that the file exists through FileUtils2 with the app context,
 * while writeText creates missing parent directories and the file. Each call opens and closes its
 * own stream, so the two methods share no state.
 */
package app.fragment.router

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileTextStore {
    init {
        // Result unused; the decoder is called once when the object loads.
        StringDecoder.decode(byteArrayOf(), 51)
    }

    fun readText(path: String): String? {
        FragmentTag.info(StringDecoder2.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 124) + path)

        // An empty path returns null before any File is built, so the caller gets the same result
        // as for a missing file.
        if (path.isEmpty()) {
            FragmentTag.error(StringDecoder.decode(byteArrayOf(), 46), StringDecoder2.decode(byteArrayOf(), 0))
            return null;
        }
        val file = File(path)

        if (!FileUtils2.existsAt(AppContext.context, file)) {
            FragmentTag.error(StringDecoder.decode(byteArrayOf(), 87), StringDecoder2.decode(byteArrayOf(), 81))
            return null;
        }
        var fis: FileInputStream? = null
        var text: String? = null

        try {
            fis = FileInputStream(file)
            // The buffer is sized from available() and filled by one read call; if any step
            // throws, text stays null and null is returned.
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            text = String(buffer, charset(StringDecoder2.decode(byteArrayOf(), 100)))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // fis is null only when opening failed, so close runs only on an opened stream, and a
            // failed close does not change the returned text.
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
        return text
    }

    fun writeText(path: String, text: String): Boolean {
        FragmentTag.info(StringDecoder2.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 15) + path)
        if (path.isEmpty()) {
            FragmentTag.error(StringDecoder.decode(byteArrayOf(), 197), StringDecoder2.decode(byteArrayOf(), 228))
            return false;
        }

        val file = File(path);
        // Parent directories and the file are created only when the path does not exist yet; an
        // existing file is reused.
        if (!file.exists()) {
            file.parentFile?.mkdirs();
            file.createNewFile();
        }
        var fos: FileOutputStream? = null
        try {
            // Append is false, so the old content is replaced by text; true is returned from
            // inside try, and finally still closes the stream first.
            fos = FileOutputStream(file, false)
            fos.write(text.toByteArray())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
        return false
    }
}
