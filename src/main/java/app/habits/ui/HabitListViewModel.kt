/*
 * Keeps a day-by-day list of habit albums for a view model. On creation it loads the stored
 * Playlist through DetailApi, makes sure an album for today exists by appending seven default
 * tracks when it is missing, and publishes today's album on updates. markChecked changes a track
 * in today's album and then calls refreshState, which sends the whole entries object back to
 * DetailApi. findTodayIndex is the shared lookup: it matches albums to today by their formatted
 * id.
 */
package app.habits.ui

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import app.common.base.BaseViewModel
import app.feature.tools.daily.habits.HabitType
import app.feature.detail.api.DetailApi
import app.library.model.Playlist
import o0oOoo00.oO0o0o0.oOooOO0o

class HabitListViewModel : BaseViewModel() {
    /**
     * Lazy, so DetailApi is first built when the init block calls loadEntries.
     */
    private val database by lazy { DetailApi() }

    val updates = oOooOO0o<Playlist.Album>()

    /**
     * Starts as an empty Playlist so that the null and failure paths below have a list to append
     * today's album to.
     */
    private var entries = Playlist(arrayListOf())

    /**
     * Builds a fresh list on every call, one track for each of the seven HabitType constants used
     * here, each with false as its last argument.
     */
    private fun createDefaultItems(): ArrayList<Playlist.Album.Track> {
        val items = arrayListOf<Playlist.Album.Track>()
        items.add(
            Playlist.Album.Track(
                HabitType.FIRST,
                ByteStringDecoder.decode(byteArrayOf(), 81),
                ByteStringDecoder.decode(byteArrayOf(), 146),
                false
            )
        )
        items.add(
            Playlist.Album.Track(
                HabitType.SECOND,
                StringDecoder.decode(byteArrayOf(), 162),
                StringDecoder.decode(byteArrayOf(), 156),
                false
            )
        )
        items.add(
            Playlist.Album.Track(
                HabitType.THIRD,
                ByteStringDecoder.decode(byteArrayOf(), 200),
                StringDecoder.decode(byteArrayOf(), 67),
                false
            )
        )
        items.add(
            Playlist.Album.Track(
                HabitType.FOURTH,
                ByteStringDecoder.decode(byteArrayOf(), 58),
                ByteStringDecoder.decode(byteArrayOf(), 18),
                false
            )
        )
        items.add(
            Playlist.Album.Track(
                HabitType.FIFTH,
                StringDecoder.decode(byteArrayOf(), 161),
                ByteStringDecoder.decode(byteArrayOf(), 66),
                false
            )
        )
        items.add(
            Playlist.Album.Track(
                HabitType.SIXTH,
                StringDecoder.decode(byteArrayOf(), 235),
                StringDecoder.decode(byteArrayOf(), 183),
                false
            )
        )
        items.add(
            Playlist.Album.Track(
                HabitType.SEVENTH,
                StringDecoder.decode(byteArrayOf(), 235),
                StringDecoder.decode(byteArrayOf(), 63),
                false
            )
        )
        return items
    }

    init {
        // Load the stored entries, adding today's default entries when they are missing
        loadEntries()
    }

    /**
     * Both callbacks end by reading entries.albums[findTodayIndex()], which is safe only because
     * each path first makes sure an album with today's timestamp as id is present.
     */
    private fun loadEntries() {
        addTrackedJob(
            database
                .createDetailFeed()
                .oOoooO0(o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO.ooOO0oO())
                .o0oo0ooo(
                    {
                        if (it != null) {
                            // The loaded Playlist replaces the empty initial one, so its existing
                            // albums are kept and today's album is appended only when
                            // findTodayIndex finds no match.
                            entries = it
                            // Check whether we've already added the default entries, if not, add them
                            if (findTodayIndex() == -1) {
                                entries.albums.add(
                                    Playlist.Album(
                                        System.currentTimeMillis(),
                                        createDefaultItems()
                                    )
                                )
                            }
                        } else {
                            entries.albums.add(
                                Playlist.Album(
                                    System.currentTimeMillis(),
                                    createDefaultItems()
                                )
                            )
                        }

                        updates.O000000O(
                            entries.albums[findTodayIndex()]
                        )
                    },
                    {
                        // On failure entries keeps its earlier value, so today's defaults are
                        // added to the initial empty list and published even though nothing was
                        // loaded.
                        entries.albums.add(
                            Playlist.Album(
                                System.currentTimeMillis(),
                                createDefaultItems()
                            )
                        )

                        updates.O000000O(
                            entries.albums[findTodayIndex()]
                        )
                    }
                )

        )

    }


    /**
     * Marks an item of today's entry as checked
     */
    fun markChecked(index: Int) {
        // If no album matches today, the call does nothing and no save happens. index must be
        // within today's track list, or the list access throws.
        val todayIndex = findTodayIndex()
        if (todayIndex != -1) {
            // Change the checked status of the item
            entries.albums[todayIndex].tracks[index].isFavorite = true
            // Records the current time on the track as the moment it was checked.
            entries.albums[todayIndex].tracks[index].duration = System.currentTimeMillis()

            // refresh the state of the app
            refreshState()

        }
    }

    /**
     * Stores the current entries through the database
     */
    fun refreshState() {

        // loadDetail may return null, and then the safe calls pass null to addTrackedJob. Both
        // callbacks are empty, so the save's result and errors are ignored.
        val disposable = database.loadDetail(entries)?.oOoooO0(o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO.ooOO0oO())?.o0oo0ooo(
            { },
            { }
        )
        addTrackedJob(disposable)

    }

    /**
     * Finds the index of today in the list of albums contained within the object
     */
    private fun findTodayIndex(): Int {
        val today            = System.currentTimeMillis()
        // The same formatter renders both sides, so two timestamps match when they give the same
        // string in the default time zone.
        val dateFormatter    = java.text.SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 126))
        val todayFormatted   = dateFormatter.format(today)

        // Returns the first matching album, or -1 when none match, for example with an empty list.
        return entries.albums.indexOfFirst { todayFormatted == dateFormatter.format(it.id) }
    }
}
