package app.library.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.common.model.Keyed

data class NamedValue(
	override val id: Int,
	val name: String,
	val value: String
) : Keyed {
	override fun toString() =
		StringDecoder.decode(byteArrayOf(), 28) + id + StringDecoder2.decode(byteArrayOf(), 31) + name + StringDecoder2.decode(byteArrayOf(), 146) + value + StringDecoder2.decode(byteArrayOf(), 28)

	class Marker
}
