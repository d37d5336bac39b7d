/*
 * Implements NewsConfig as a lazily created singleton that downloads remote text and keeps per-key
 * history text as files in the cache directory. getTTConfig fetches through a DownloadService that
 * is built on first use. readHistory and writeHistory map a key to a file through getHistoryFile
 * and hand the path to FileTextStore. All three run on Dispatchers.IO.
 */
package app.news.data.model.impl

import android.content.Context
import app.fragment.router.AppContext
import app.fragment.router.FileTextStore
import app.fragment.router.FileUtils2
import app.network.http.DownloadService
import app.network.http.HttpClientProvider
import app.news.data.model.NewsConfig
import app.util.text.codec.strings.ByteStringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppSettingsStore : NewsConfig {
    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode is synchronized, so concurrent
         * callers get the same object.
         */
        val instance: AppSettingsStore by lazy { AppSettingsStore() }

        val sharedInstance get() = instance

        init {
            // decoded value is not used
            ByteStringDecoder.decode(byteArrayOf(), 190)
        }
    }

    private val api: DownloadService by lazy {
        HttpClientProvider.create(
            ByteStringDecoder.decode(byteArrayOf(), 121),
            DownloadService::class.java
        )
    }

    override suspend fun getTTConfig(url: String): String = withContext(Dispatchers.IO) {
        try {
            api.download(url).await().string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override suspend fun readHistory(key: String): String? = withContext(Dispatchers.IO) {
        val file = getHistoryFile(key)
        FileTextStore.readText(file.path)
    }

    override suspend fun writeHistory(key: String, content: String?): Boolean = withContext(Dispatchers.IO) {
        // Null or empty content returns false without touching the file, so the stored history
        // stays as it was.
        if (content.isNullOrEmpty()) return@withContext false
        val file = getHistoryFile(key)
        FileTextStore.writeText(file.path, content)
    }

    private fun getHistoryDir(context: Context): File {
        val base = FileUtils2.getCacheDirectory(context)
        return File(base, ByteStringDecoder.decode(byteArrayOf(), 63))
    }

    // file name is the MD5 of the key
    private fun getHistoryFile(key: String): File {
        val fileName = FileUtils2.toHexDigest(key)
        // Reads the context from AppContext.shared, so that context must be available before any
        // history call.
        return File(getHistoryDir(AppContext.shared.context), fileName)
    }
}
