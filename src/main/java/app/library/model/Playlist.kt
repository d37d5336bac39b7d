/*
 * Models a playlist as albums of tracks. Each level has value equality and a matching hash over
 * all its fields. Two playlists are equal when their albums match in order, and each album's id
 * and tracks match in order. Playlist extends Stamp and forwards refresh to it unchanged.
 */
package app.library.model

import app.store.json.Stamp
import java.util.ArrayList
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class Playlist(
	val albums: ArrayList<Album>
) : Stamp() {
	/**
	 * List equality is order-sensitive, so the same albums in another order make the playlists
	 * unequal.
	 */
	override fun equals(other: Any?) =
		this === other || other is Playlist && albums == other.albums

	override fun hashCode() = albums.hashCode()

	override fun toString() =
		StringDecoder.decode(byteArrayOf(), 60) + albums + StringDecoder2.decode(byteArrayOf(), 40)

	override fun refresh() {
		super.refresh()
	}

	class Album(
		val id: Long,
		val tracks: ArrayList<Track>
	) {
		override fun equals(other: Any?) =
			this === other || other is Album && id == other.id && tracks == other.tracks

		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + tracks.hashCode()
			return result
		}

		override fun toString() =
			StringDecoder2.decode(byteArrayOf(), 174) + id + StringDecoder.decode(byteArrayOf(), 218) + tracks + StringDecoder2.decode(byteArrayOf(), 156)

		/**
		 * Favorite and duration are mutable yet feed equals and hashCode, so changing either
		 * alters a track's hash while it sits in a hashed collection.
		 */
		class Track(
			val id: Int,
			val title: String,
			val path: String,
			var favorite: Boolean,
			var duration: Long = 0
		) {
			override fun equals(other: Any?) =
				this === other || other is Track
								&& id == other.id
								&& title == other.title
								&& path == other.path
								&& favorite == other.favorite
								&& duration == other.duration

			override fun hashCode(): Int {
				// Starts from the raw id. Each later field multiplies the running total by 31 and
				// adds its own hash, covering exactly the fields compared in equals.
				var result = id
				result = 31 * result + title.hashCode()
				result = 31 * result + path.hashCode()
				// booleans contribute 1 or 0
				result = 31 * result + (if (favorite) 1 else 0)
				result = 31 * result + duration.hashCode()
				return result
			}

			override fun toString() =
				StringDecoder.decode(byteArrayOf(), 167) + id + StringDecoder2.decode(byteArrayOf(), 130) + title + StringDecoder2.decode(byteArrayOf(), 252) + path + StringDecoder2.decode(byteArrayOf(), 62) + favorite + StringDecoder2.decode(byteArrayOf(), 89) + duration + StringDecoder.decode(byteArrayOf(), 192)
		}
	}
}
