/*
 * Walks a document tree the user granted earlier, looking for folders that belong to each package
 * and reporting the files inside them with their sizes. dispatch drives one pass per map entry:
 * startSearch opens the stored tree, searchByName picks the top-level folder for the package,
 * collectMatches descends toward folders named by the media items, and scanDirectory reports every
 * file under a matched folder. Results flow through a Callback into a ScanCallback that collects
 * items and sums a size, then dispatch removes duplicate URIs and hands one CleanItem per package
 * to the caller. The shared enabled flag is read at several depths so a cleared flag stops the
 * walk early.
 */
package app.base.dispatch

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.base.holder.util.StringResolver
import app.fragment.router.AppContext as AppHolder
import app.data.model.CleanItem
import app.data.model.Callback
import app.data.model.DownloadItem
import app.fragment.router.UriPrefs
import app.info.AppInfo
import app.media.model.MediaItem
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import kotlin.jvm.internal.Ref

class DocumentScanner : AbstractDispatcher() {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 149)
        }
    }

    /**
     * Does nothing when no tree URI is stored. Any exception from opening or walking the tree is
     * logged and swallowed, so the caller sees an empty result rather than a failure.
     */
    fun startSearch(context: Context, list: List<MediaItem>, packageName: String, consumer: Callback<String, DownloadItem>) {
        if (UriPrefs.hasStoredUri(context)) {
            try {
                DocumentFile.fromTreeUri(context, UriPrefs.getStoredUri())?.uri?.let { uri ->
                    searchByName(context, uri, packageName, list, consumer)
                }
            } catch (e: Exception) {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 45),
                    "${StringCipher.decode(byteArrayOf(), 243)}${e.message}"
                )
            }
        }
    }

    /**
     * Only direct children of the tree root are checked here; the package folder is expected at
     * that level and deeper folders are left to collectMatches.
     */
    fun searchByName(
        context: Context,
        uri: Uri,
        packageName: String,
        items: List<MediaItem>,
        consumer: Callback<String, DownloadItem>
    ) {
        val fromTreeUri = DocumentFile.fromTreeUri(context, uri)
        if (fromTreeUri != null) {
            val listFiles = fromTreeUri.listFiles()
            for (documentFile in listFiles) {
                // break rather than return, but nothing follows the loop, so both simply end the
                // search.
                if (!enabled.get()) {
                    break
                }
                if (documentFile.isDirectory) {
                    val documentId = DocumentsContract.getDocumentId(documentFile.uri)
                    // Arguments go in as (document id, package name), so the test is whether the
                    // id equals basePath() plus a slash plus the package name.
                    if (matchesPath(documentId, packageName)) {
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), 253),
                            StringCipher.decode(byteArrayOf(), 167) + packageName
                        )
                        collectMatches(context, documentFile.uri, packageName, items, consumer)
                    }
                }
            }
        }
    }

    /**
     * True only for an exact string match of the first argument against basePath(), a slash and
     * the second argument; a longer or shorter id fails.
     */
    fun matchesPath(packageName: String, path: String): Boolean {
        return packageName == "${basePath()}/$path"
    }

    /**
     * Children with no matching item are skipped entirely. The try wraps the whole loop, so one
     * exception ends the remaining siblings at this level, while a recursive call catches its own
     * errors and lets the parent keep going.
     */
    fun collectMatches(
        context: Context,
        uri: Uri,
        packageName: String,
        items: List<MediaItem>,
        consumer: Callback<String, DownloadItem>
    ) {
        try {
            val fromTreeUri = DocumentFile.fromTreeUri(context, uri)
            if (fromTreeUri != null) {
                for (documentFile in fromTreeUri.listFiles()) {
                    if (!enabled.get()) {
                        return
                    }
                    Log.d(
                        StringCipher.decode(byteArrayOf(), 83),
                        "${StringCipher.decode(byteArrayOf(), 174)}${documentFile.name}" +
                            "${StringDecoder.decode(byteArrayOf(), 166)}${documentFile.uri}" +
                            "${StringDecoder.decode(byteArrayOf(), 10)}${documentFile.isDirectory}"
                    )
                    val documentId = DocumentsContract.getDocumentId(documentFile.uri)
                    Log.d(StringCipher.decode(byteArrayOf(), 94), StringCipher.decode(byteArrayOf(), 6) + documentId)
                    // Matching is by substring, so a child id that is a prefix of an item's full
                    // path is found as well as an exact one.
                    val findEntryById = findEntryById(documentId, items)
                    if (findEntryById != null) {
                        // With prefixPath giving P + "a/b" for an item, child id P + "a" only
                        // passes the containment test and is descended into, while child id P +
                        // "a/b" equals it and is scanned.
                        if (documentId == prefixPath(
                                StringResolver.resolveText(findEntryById)
                            )
                        ) {
                            Log.d(
                                StringDecoder.decode(byteArrayOf(), 72),
                                "${StringDecoder.decode(byteArrayOf(), 135)}${StringResolver.resolveText(findEntryById)}${StringCipher.decode(byteArrayOf(), 190)}"
                            )
                            scanIfPresent(context, documentId, documentFile.uri, packageName, findEntryById, consumer)
                        } else {
                            Log.d(
                                StringCipher.decode(byteArrayOf(73, 25, 120, 10, 121, 28, 110), 24),
                                "${StringCipher.decode(byteArrayOf(), 189)}${StringResolver.resolveText(findEntryById)}"
                            )
                            // Recursion reuses the full item list, so each level again looks for
                            // the item whose path contains the child id.
                            collectMatches(context, documentFile.uri, packageName, items, consumer)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(
                StringCipher.decode(byteArrayOf(), 36),
                "${StringCipher.decode(byteArrayOf(), 16)}${e.message}}"
            )
        }
    }

    /**
     * The timestamp read is discarded; the method only confirms the URI opens as a tree before
     * scanning.
     */
    fun scanIfPresent(
        context: Context,
        documentId: String,
        uri: Uri,
        packageName: String,
        item: MediaItem,
        consumer: Callback<String, DownloadItem>
    ) {
        System.currentTimeMillis()
        if (DocumentFile.fromTreeUri(context, uri) != null) {
            scanDirectory(context, documentId, uri, packageName, item, consumer)
        }
    }

    fun scanDirectory(
        context: Context,
        documentId: String,
        uri: Uri,
        packageName: String,
        item: MediaItem,
        consumer: Callback<String, DownloadItem>
    ) {
        // Checked once per directory visit, so a cleared flag stops new subdirectories but not the
        // files of a directory already being listed.
        if (!enabled.get()) {
            return
        }
        val fromTreeUri = DocumentFile.fromTreeUri(context, uri)
        if (fromTreeUri != null) {
            val listFiles = fromTreeUri.listFiles()
            // An empty directory is reported as a single entry of its own.
            if (fromTreeUri.isDirectory && (listFiles == null || listFiles.isEmpty())) {
                // The empty folder is reported with track and disc numbers of 7 and its own length
                // and URI, so it counts toward the package total.
                consumer.onResult(
                    packageName,
                    newJob(
                        7,
                        7,
                        packageName,
                        item.album,
                        fromTreeUri.name,
                        StringResolver.resolveText(item) ?: "",
                        fromTreeUri.length(),
                        uri
                    )
                )
            }
            // When the limit trips, the files at this level are skipped too, not only the
            // subdirectories, and nothing below is reported.
            if (hasTooManyFiles(listFiles)) {
                return
            }
            for (documentFile in listFiles) {
                val childDocumentId = DocumentsContract.getDocumentId(documentFile.uri)
                if (documentFile.isFile) {
                    // Missing track or disc numbers fall back to 0; a missing resolved text
                    // becomes an empty string.
                    val trackNumber = item.trackNumber ?: 0
                    val discNumber = item.discNumber ?: 0
                    val album = item.album
                    val name = documentFile.name
                    val resolveText = StringResolver.resolveText(item)
                    consumer.onResult(
                        packageName,
                        newJob(trackNumber, discNumber, packageName, album, name, resolveText ?: "", documentFile.length(), documentFile.uri)
                    )
                } else {
                    // Every subdirectory is scanned with the same item, so all files found below
                    // inherit that item's album and numbers.
                    scanDirectory(context, childDocumentId, documentFile.uri, packageName, item, consumer)
                }
            }
        }
    }

    fun prefixPath(path: String?): String {
        return "${StringCipher.decode(byteArrayOf(), 131)}$path"
    }

    fun basePath(): String {
        return StringCipher.decode(byteArrayOf(), 147)
    }

    /**
     * Returns the first item in list order whose prefixed path contains the given id, or null if
     * none does.
     */
    fun findEntryById(packageName: String, items: List<MediaItem>): MediaItem? {
        for (item in items) {
            if (prefixPath(StringResolver.resolveText(item)).contains(packageName)) {
                return item
            }
        }
        return null
    }

    // Directories with more than 20 subdirectories are not descended into.
    fun hasTooManyFiles(files: Array<DocumentFile>): Boolean {
        // Only directories are counted; 20 subdirectories passes, 21 is over the limit, and any
        // number of plain files is allowed.
        var count = 0
        for (file in files) {
            if (file.isDirectory) {
                count++
            }
        }
        return count > 20
    }

    override fun dispatch(
        dataMap: Map<String, List<MediaItem>>,
        resultCallback: ResultCallback<CleanItem>,
        j: Int
    ) {
        // If started is set, the call only clears it and scans nothing, so the following call runs
        // a full scan.
        if (started.get()) {
            started.set(false)
            return
        }
        // Setting enabled here lets scanning proceed; it is read before each package and
        // throughout the tree walk.
        enabled.set(true)
        val currentTimeMillis = System.currentTimeMillis()
        for (entry in dataMap.entries) {
            val key = entry.key
            val value = entry.value
            if (!enabled.get()) {
                return
            }
            val found = ArrayList<DownloadItem>()
            // The total lives in a LongRef so ScanCallback can add to it while dispatch keeps
            // reading the same value afterward.
            val totalSize = Ref.LongRef()
            totalSize.element = 0L
            val entryStartMillis = System.currentTimeMillis()
            val appHolder = AppHolder
            startSearch(
                appHolder.context,
                value,
                key,
                ScanCallback(found, totalSize)
            )
            val drawable = AppInfo.getAppIconByPackage(appHolder.context, key)
            val distinctItems = ArrayList<DownloadItem>()
            // HashSet.add returns false for a URI already seen, so the first item for each URI is
            // kept, including only one item with a null URI. The total was summed before this
            // step, so it still counts the dropped duplicates.
            val seenUris = HashSet<Uri?>()
            val unique = ArrayList<DownloadItem>()
            for (item in found) {
                if (seenUris.add(item.uri)) {
                    unique.add(item)
                }
            }
            distinctItems.addAll(unique)
            Log.d(
                StringCipher.decode(byteArrayOf(), 70),
                "${StringCipher.decode(byteArrayOf(), 100)}$key${StringDecoder.decode(byteArrayOf(), 20)}${System.currentTimeMillis() - entryStartMillis}${StringCipher.decode(byteArrayOf(), 131)}${totalSize.element}"
            )
            // Each package yields its own CleanItem, tagged with j, the package key, its icon, the
            // summed total and the de-duplicated list.
            resultCallback.accept(CleanItem(j, "", key, drawable, totalSize.element, items = distinctItems))
        }
        Log.d(
            StringDecoder.decode(byteArrayOf(), 48),
            "${StringDecoder.decode(byteArrayOf(), 243)}${System.currentTimeMillis() - currentTimeMillis}${StringDecoder.decode(byteArrayOf(), 43)}$this"
        )
    }

    class ScanCallback(
        private val items: MutableList<DownloadItem>,
        private val totalSize: Ref.LongRef
    ) : Callback<String, DownloadItem> {
        /**
         * Appends every reported item and adds its duration field to the shared total; no
         * filtering or de-duplication happens here.
         */
        override fun onResult(key: String, value: DownloadItem) {
            items.add(value)
            totalSize.element += value.duration
        }
    }
}
