/*
 * Subscribes to a detail feed as soon as the view model is built, keeps the latest non-null
 * playlist and flattens it into NamedValue rows published through pagesSubject. Each album becomes
 * a header row with its formatted id, one row per favourite track with a keyword label and
 * formatted duration, then a separator. Feed errors go to ErrorIgnorer, so the last published list
 * stays in place.
 */
package app.habits.ui

import androidx.lifecycle.MutableLiveData
import app.common.base.BaseViewModel
import app.feature.detail.api.DetailApi
import app.library.model.NamedValue
import app.library.model.Playlist
import ad.dialog.timer.formatDate
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class PageListViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is built on first use, which is the subscription started from init.
     */
    private val repo: DetailApi by lazy { DetailApi() }

    /**
     * Starts empty and is replaced whole by each non-null emission, never edited in place.
     */
    private var pages = Playlist(ArrayList())

    val pagesSubject = MutableLiveData<ArrayList<NamedValue>>()

    init {
        subscribeToPages()
    }

    private fun subscribeToPages() {
        // Switching to the main thread is needed because buildPageList sets LiveData.value, which
        // must happen on the main thread.
        addTrackedJob(repo.createDetailFeed()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newPage ->
                if (newPage != null) {
                    // Null emissions are skipped, so the previous list stays published.
                    pages = newPage
                    buildPageList()
                }
            }, ErrorIgnorer))
    }

    // Entry types: 0 = album row, 1 = favourite track row, 2 = separator
    private fun buildPageList() {
        val titles = ArrayList<NamedValue>()
        // For example, an album with three tracks of which one is a favourite yields a header, one
        // track row and a separator: three entries.
        for (page in pages.albums) {
            val titleEntry = NamedValue(
                0,
                name = "",
                value = formatDate(page.id, StringDecoder.decode(byteArrayOf(), 51))
            )
            titles.add(titleEntry)

            for (card in page.tracks) {
                // An album with no favourites still gets its header and separator.
                if (!card.favorite)
                    continue

                val format = toLabel(card.title)

                val cardEntry = NamedValue(
                    1,
                    name = format,
                    value = formatDate(card.duration, StringDecoder2.decode(byteArrayOf(), 196))
                )
                titles.add(cardEntry)
            }

            titles.add(NamedValue(2, name = "", value = ""))
        }

        // Replaces the whole list on every rebuild.
        pagesSubject.value = titles
    }

    // Maps a title to the label of the first keyword it contains, or "" if none matches
    private fun toLabel(name: String): String {
        // Checks run in order and the first match wins, so a title containing several keywords
        // gets the earliest label.
        if (name.contains(StringDecoder.decode(byteArrayOf(), 251)))
            return StringDecoder2.decode(byteArrayOf(), 249)
        if (name.contains(StringDecoder2.decode(byteArrayOf(), 96)))
            return StringDecoder2.decode(byteArrayOf(), 171)
        if (name.contains(StringDecoder2.decode(byteArrayOf(), 37)))
            return StringDecoder.decode(byteArrayOf(), 38)
        if (name.contains(StringDecoder2.decode(byteArrayOf(), 28)))
            return StringDecoder2.decode(byteArrayOf(), 87)
        if (name.contains(StringDecoder.decode(byteArrayOf(), 82)))
            return StringDecoder.decode(byteArrayOf(), 21)
        if (name.contains(StringDecoder.decode(byteArrayOf(), 199)))
            return StringDecoder.decode(byteArrayOf(), 143)
        if (name.contains(StringDecoder.decode(byteArrayOf(), 20)))
            return StringDecoder2.decode(byteArrayOf(), 65)

        return ""
    }

    /**
     * Under RxJava an error ends the subscription, so no later pages arrive after it.
     */
    object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(value: Throwable) {
            // Ignore
        }
    }
}
