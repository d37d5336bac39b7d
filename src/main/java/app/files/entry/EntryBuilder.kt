/*
 * Builds the media-item groups that the scan consumes. Items are keyed by a cleaned title in
 * insertion order, and each group begins with a synthetic entry whose path comes from
 * FileUtils.buildDirPath. Items whose own path equals that directory path are left out.
 * groupWithNames then adds a group holding only a synthetic entry for each known name not already
 * present.
 */
package app.files.entry

import app.base.holder.util.StringResolver
import app.fragment.router.AppContext as AppContextProvider
import app.fragment.router.FileUtils
import app.info.AppInfo
import app.media.model.MediaItem
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.util.concurrent.atomic.AtomicBoolean

object EntryBuilder {

    private val enabled: AtomicBoolean = AtomicBoolean(true)
    private val started: AtomicBoolean = AtomicBoolean(false)

    fun createEntry(packageName: String): MediaItem {
        val appName = AppInfo.getAppLabelByPackage(AppContextProvider.context, packageName).toString()
        return MediaItem(0L, packageName, appName, 1, 0,
            StringDecoder.decode(byteArrayOf(), 82),
            FileUtils.buildDirPath(packageName), "", 1)
    }

    fun copyEntry(item: MediaItem): MediaItem {
        val name = cleanName(item)
        return MediaItem(0L, name, item.artist, 1, 0,
            StringDecoder2.decode(byteArrayOf(), 221),
            FileUtils.buildDirPath(name), "", 1)
    }

    /**
     * Example: titles A, A, B give keys A then B, with A holding copyEntry of the first A followed
     * by both A items. getOrPut runs before the exclusion check, so an excluded item still creates
     * its group.
     */
    fun groupByName(items: List<MediaItem>): MutableMap<String, MutableList<MediaItem>> {
        val packages: MutableMap<String, MutableList<MediaItem>> = LinkedHashMap()

        for (item in items) {
            val key: String = cleanName(item)

            // Each new group starts with an entry built from its first item
            val sublist =
                packages.getOrPut(key) { mutableListOf(copyEntry(item)) }

            if (isExcluded(item)) continue

            sublist.add(item)
        }

        return packages
    }

    fun isExcluded(item: MediaItem): Boolean {
        val pkg = cleanName(item)
        val dirPath = FileUtils.buildDirPath(pkg)
        val filePath = StringResolver.resolveText(item)

        // The comparison ignores case; a null resolved path never excludes an item.
        return filePath != null && filePath.equals(dirPath, true)
    }

    fun cleanName(item: MediaItem): String {
        val raw = item.title
        // A null title, an empty title and one specific decoded title all map to the empty key, so
        // such items share one group.
        return if (raw.isNullOrEmpty() || raw == StringDecoder2.decode(byteArrayOf(), 83)) "" else raw
    }

    fun groupWithNames(
        knownNames: List<String>,
        items: List<MediaItem>
    ): MutableMap<String, MutableList<MediaItem>> {
        val packages = groupByName(items)

        for (name in knownNames) {
            // Existing groups are kept as they are; only missing names get an entry from
            // createEntry, appended after the grouped keys.
            if (packages.containsKey(name)) continue
            packages[name] = mutableListOf(createEntry(name))
        }

        return packages
    }
}
