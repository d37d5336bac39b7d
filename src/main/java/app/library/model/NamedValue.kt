/*
 * Holds a name and value pair tagged with an item type, which a multi-type list adapter reads
 * through the Keyed interface.
 */
package app.library.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.chad.library.adapter.base.entity.MultiItemEntity as Keyed

data class NamedValue(
	override val itemType: Int,
	val name: String,
	val value: String
) : Keyed {
	/**
	 * Joins decoded text fragments around itemType, name and value.
	 */
	override fun toString() =
		StringDecoder.decode(byteArrayOf(), 28) + itemType + StringDecoder2.decode(byteArrayOf(), 31) + name + StringDecoder2.decode(byteArrayOf(), 146) + value + StringDecoder2.decode(byteArrayOf(), 28)

	class Marker
}
