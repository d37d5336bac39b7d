/*
 * Ignores the bytes entirely. Key 3, for example, gives "StringDecoder#3".
 */
package app.strings

/** Decoder of the `decod(bytes, key)` form; the bytes are gone, so it gives a placeholder of its name and the key. */
object StringDecoder {
    @JvmStatic
    fun decod(bytes: ByteArray, key: Int): String = "StringDecoder#$key"
}
