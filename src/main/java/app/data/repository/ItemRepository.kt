/*
 * Reads and writes a ChapterList through CacheStore, and each method uses its own decoded key.
 */
package app.data.repository

import app.store.json.CacheStore
import app.data.model3.ChapterList
import app.base.framework.core.storage.prefs.CacheEntry
import app.util.text.codec.strings.StringDecoder2
import app.util.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.core.Single as oo000OO0_2

class ItemRepository {
    /**
     * Passes ChapterList::class.java so that the stored value is read back as that type, and the
     * result may be null.
     */
    fun getItemSource(): oo000OO0_2<ChapterList>? {
        return CacheStore.get(
            StringDecoder.decode(byteArrayOf(), 105),
            ChapterList::class.java
        )
    }

    /**
     * Stores chapterList rather than fetching anything, and returns CacheStore's nullable Single
     * of CacheEntry.
     */
    fun fetchItem(chapterList: ChapterList): oo000OO0_2<CacheEntry>? {
        return CacheStore.put(
            StringDecoder2.decode(byteArrayOf(), 12),
            chapterList
        )
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder2.decode(byteArrayOf(), 9)
        }
    }
}
