package app.data.model

import android.graphics.drawable.Drawable

/** One package's junk found by a scan: its files and their total size. */
class CleanItem(
    val id: Int,
    val name: String,
    val packageName: String,
    val icon: Drawable?,
    val size: Long,
    val detail: String? = null,
    val items: List<DownloadItem> = emptyList()
)
