/*
 * Turns media items grouped by key into one CleanItem per group and passes each one to the
 * consumer. For each group, dispatch resolves every item's path under the external storage root
 * and hands each existing file or directory to walkDirectory. walkDirectory recurses through it,
 * appends DownloadItems and reports each size through a callback that sums them. The enabled flag
 * is set before the loop and checked at the start of each group, so clearing it elsewhere stops
 * the scan between groups. If the started flag is already set, it is cleared and the call ends at
 * once.
 */
package app.base.dispatch

import android.util.Log
import app.base.holder.util.StringResolver
import app.fragment.router.AppContext as AppContextProvider
import app.data.model.CleanItem
import app.data.model.DownloadItem
import app.fragment.router.FileUtils
import app.info.AppInfo
import app.media.model.MediaItem
import app.util.text.codec.strings.StringDecoder2
import java.io.File
import io.reactivex.rxjava3.functions.Consumer as oo00o00O_2

class FolderScanner : AbstractDispatcher() {

    class Holder

    override fun dispatch(
        grouped: Map<String, List<MediaItem>>,
        consumer: oo00o00O_2<CleanItem>,
        requestId: Int
    ) {
        val s = started
        val s2: Boolean

        if (s.get()) {
            s2 = false
            s.set(s2)
            return
        }

        enabled.set(true)

        val externalStorageRoot = FileUtils.externalStorageRoot

        // With no storage root, no item path can be resolved, so an error is logged and nothing is
        // emitted.
        if (externalStorageRoot.isEmpty()) {
            Log.e(StringDecoder2.decode(byteArrayOf(), 86), StringDecoder2.decode(byteArrayOf(), 152))
            return
        }
        for (entry in grouped) {
            if (!enabled.get()) return

            val key = entry.key
            val mediaItems = entry.value
            val sourceAny = mutableListOf<DownloadItem>()
            var artistName = ""
            var sizeAcc = 0L

            for (item in mediaItems) {
                // Takes the first non-null, non-empty artist among the group's items; a null
                // artist leaves the name empty, so later items are still tried.
                if (artistName.isEmpty()) {
                    artistName = if (item.artist == null) "" else item.artist
                }
                val itemPath = StringResolver.resolveText(item)
                // Items with no resolvable path are skipped for scanning but can still supply the
                // artist name above.
                if (itemPath.isNullOrEmpty()) continue
                val file = File(externalStorageRoot, itemPath)

                if (!file.exists()) {
                    continue
                }
                // The lambda adds each reported size to the group total. That total is counted
                // before the title filter below, so two files titled a.txt of 10 and 20 bytes give
                // a total of 30 while only the first entry is kept.
                walkDirectory(sourceAny, file, key, item) { entrysize -> sizeAcc += entrysize }
            }

            val icon = AppInfo.getAppIconByPackage(AppContextProvider.context, key)
            val results = ArrayList<DownloadItem>()
            val titles = HashSet<String>()

            // Keep only the first entry for each title
            for (job in sourceAny) {
                if (titles.add(job.title)) {
                    results.add(job)
                }
            }
            val finalResults = ArrayList(results)
            consumer.accept(
                CleanItem(
                    requestId,
                    artistName,
                    key,
                    icon,
                    sizeAcc,
                    null,
                    finalResults
                )
            )
        }
    }

    /**
     * Acts only when dir is a directory; a plain file passed in adds nothing. Subdirectories are
     * visited depth-first in listFiles order. Each regular file is added with the base item's
     * track and disc numbers, or 0 when those are null.
     */
    fun walkDirectory(
        results: MutableList<DownloadItem>,
        dir: File,
        packageName: String,
        baseMedia: MediaItem,
        onSizeAccumulated: oo00o00O_2<Long>
    ) {
        if (dir.isDirectory) {
            val subFiles = dir.listFiles()

            var flag = false
            if (subFiles == null || subFiles.isEmpty()) {
                flag = true
            }

            // An empty or unlistable directory is recorded as an entry of its own
            if (flag) {
                // Entries for empty or unlistable directories use 7 for both numeric fields and
                // the directory's own length as their size.
                val size = dir.length()
                results.add(
                    newJob(
                        7,
                        7,
                        packageName,
                        baseMedia.album,
                        dir.name,
                        dir.path,
                        size
                    )
                )
                onSizeAccumulated.accept(size)
            }

            // orEmpty makes a null listing loop zero times, after it has been recorded above.
            for (subFile in subFiles.orEmpty()) {
                if (subFile.isDirectory) {
                    walkDirectory(results, subFile, packageName, baseMedia, onSizeAccumulated)
                } else {
                    val size2 = subFile.length()
                    onSizeAccumulated.accept(size2)
                    results.add(
                        newJob(
                            baseMedia.trackNumber ?: 0,
                            baseMedia.discNumber ?: 0,
                            packageName,
                            baseMedia.album,
                            subFile.name,
                            subFile.path,
                            size2
                        )
                    )
                }
            }
        }
    }

}
