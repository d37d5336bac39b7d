/*
 * Checks the junk scan on a temporary folder tree. FolderScanner.walkDirectory collects
 * DownloadItem entries for files (type 3) and empty folders (type 7), keeps each size in duration,
 * and passes each size to a callback that builds a running total. EntryBuilder.groupWithNames
 * groups media items by package name and adds groups for extra names that have no items.
 */
package app.base.dispatch

import app.data.model.DownloadItem
import app.files.entry.EntryBuilder
import app.fragment.router.FileUtils
import app.media.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clean scene's junk scan: the files under a package's folder, with their sizes. */
@RunWith(RobolectricTestRunner::class)
class JunkScanTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Builds a MediaItem for package pkg with path in both path fields; every other value is
     * fixed.
     */
    private fun item(pkg: String, path: String) =
        MediaItem(0L, pkg, "App", 3, 4, "cache", path, path, 1)

    @Test
    fun scanListsEachFileAndEmptyFolderWithTheirSizes() {
        val root = folder.newFolder("com.example.chat")
        root.resolve("a.log").writeBytes(ByteArray(10))
        root.resolve("sub").mkdir()
        root.resolve("sub/b.tmp").writeBytes(ByteArray(25))
        root.resolve("sub/empty").mkdir()

        val found = mutableListOf<DownloadItem>()
        var total = 0L
        FolderScanner().walkDirectory(found, root, "com.example.chat", item("com.example.chat", "x")) { total += it }

        // Files are keyed by their bare name, not their path: sub/b.tmp is listed as "b.tmp" with
        // 25.
        val files = found.filter { it.type == 3 }.associate { it.path to it.duration }
        assertEquals(mapOf("a.log" to 10L, "b.tmp" to 25L), files)
        // Only sub/empty counts as an empty folder; sub holds b.tmp, so it is not listed.
        assertEquals(listOf("empty"), found.filter { it.type == 7 }.map { it.path })
        // The callback's running total must equal the summed durations of every found item.
        assertEquals(found.sumOf { it.duration }, total)
        assertEquals(setOf("com.example.chat"), found.map { it.name }.toSet())
    }

    @Test
    fun itemsAreGroupedByPackageAndTheFolderItselfIsNotRepeated() {
        val chat = "com.example.chat"
        val items = listOf(
            item(chat, FileUtils.buildDirPath(chat)),
            item(chat, "chat/logs"),
            item("com.example.video", "video/cache")
        )

        val groups = EntryBuilder.groupWithNames(listOf("com.example.music"), items)

        // Groups follow the order of the items, then the extra names that had no items.
        assertEquals(listOf(chat, "com.example.video", "com.example.music"), groups.keys.toList())
        // each group starts with the entry for the package's own folder
        assertEquals(listOf(FileUtils.buildDirPath(chat), "chat/logs"), groups.getValue(chat).map { it.lyrics })
        assertEquals(listOf(FileUtils.buildDirPath("com.example.video"), "video/cache"), groups.getValue("com.example.video").map { it.lyrics })
        // A name without items still gets a group, holding one entry for its own folder.
        assertEquals(1, groups.getValue("com.example.music").size)
    }
}
