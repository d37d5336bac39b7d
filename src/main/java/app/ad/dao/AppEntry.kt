package app.ad.dao

import android.graphics.drawable.Drawable

/** An installation package (APK file) found on the device's storage: its app ([description]: its label), file, size in bytes and last change. */
class AppEntry(
    val packageName: String,
    val name: String,
    val path: String,
    val size: Long,
    val icon: Drawable?,
    val description: String,
    val lastModified: Long = 0L
)
