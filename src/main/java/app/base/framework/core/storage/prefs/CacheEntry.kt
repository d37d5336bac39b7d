package app.base.framework.core.storage.prefs

/** A key and the text stored under it. */
data class CacheEntry(val key: String, val value: String)
