/*
 * Holds one track's metadata as a value object whose equality, hash and text form all cover the
 * same ten constructor properties. Two items are equal exactly when every property matches.
 * hashCode folds those same properties, so equal items hash alike. Lyrics and genre are mutable,
 * so changing them after an item is placed in a hash-based collection changes its hash.
 */
package app.media.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * Only trackId, genre and note have defaults, so callers must pass the other seven arguments.
 */
class MediaItem(
	val trackId : Long?=0 ,

	val title  : String?,

	val artist  :  String?,

	val trackNumber: Int?,

	val discNumber: Int?,

	val album  :   String?,

	var lyrics  :  String?,

	var genre  :  String?=StringDecoder.decode(byteArrayOf(), 165),

	val year  :  Int?,

	val note  : String?=""
)  {
	override fun equals(other: Any?): Boolean {
		if(this===other) {
			return true
		}
		if(other !is MediaItem) {
			return false
		}
		// Nullable properties compare with ==, so two nulls match and a null never equals a value.
		return trackId == other.trackId && title == other.title &&
				artist == other.artist &&
				trackNumber == other.trackNumber &&
				discNumber == other.discNumber &&
				album == other.album &&
				lyrics == other.lyrics &&
				genre == other.genre &&
				year == other.year &&
				note == other.note
	}

	override fun hashCode(): Int {
		// Each step multiplies by 31 and adds the next property's hash, and a null adds 0; a Long
		// 0 also hashes to 0, so a null trackId and the default 0 start the result the same.
		var result  : Int= (trackId?. hashCode() ?: 0)
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (artist?.hashCode() ?: 0)
		result = 31 * result + (trackNumber?.hashCode() ?: 0)
		result = 31 * result + (discNumber?.hashCode() ?: 0)
		result = 31 * result + (album?.hashCode() ?: 0)
		result = 31 * result + (lyrics?.hashCode() ?: 0)
		result = 31 * result + (genre?.hashCode() ?: 0)
		result = 31 * result + (year?.hashCode() ?: 0)
		result = 31 * result  + (note?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Alternates decoded label strings with each property in declaration order; a null
		// property appends as the text null.
		val builder = StringBuilder(StringDecoder.decode(byteArrayOf(), 130))
		builder.append(
			  trackId
		)
				.append(
						StringDecoder2.decode(byteArrayOf(), 121))
				.append(
						  title
				)
				.append(
						StringDecoder.decode(byteArrayOf(), 248))
				.append(
						  artist
				)
				.append(
				StringDecoder2.decode(byteArrayOf(), 29))
				.append(
				  trackNumber
		)
				.append(
						StringDecoder2.decode(byteArrayOf(), 44))
				.append(
				  discNumber
		)
				.append(
						StringDecoder.decode(byteArrayOf(), 37))
				.append(
						  album
				)
				.append(
						StringDecoder.decode(byteArrayOf(), 14))
				.append(
				  lyrics
		)
				.append(
						StringDecoder.decode(byteArrayOf(), 54))
				.append(
				  genre
		)
				.append(
						StringDecoder.decode(byteArrayOf(), 93))
				.append(
				  year
		)
				.append(
						StringDecoder2.decode(byteArrayOf(), 255))
				.append(
				  note
		)
				.append(
				StringDecoder2.decode(byteArrayOf(), 100))
		return builder.toString()
	}
}
