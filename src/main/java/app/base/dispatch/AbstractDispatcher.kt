package app.base.dispatch

import android.net.Uri
import app.data.model.DownloadItem
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractDispatcher : Callback {
    val enabled = AtomicBoolean(true)
    val started = AtomicBoolean(false)

    /**
     * Common helper to create DownloadItem with standard defaults.
     */
    fun newJob(
        itemId: Int,
        provider: Int,
        title: String,
        desc: String? = "",
        subtitle: String? = "",
        mime: String,
        headers: Long,
        savedUri: Uri? = null
    ): DownloadItem {
        return DownloadItem(
            title,
            itemId,
            provider,
            subtitle ?: "",
            desc ?: "",
            0L,
            headers,
            mime,
            uri = savedUri
        )
    }
}
