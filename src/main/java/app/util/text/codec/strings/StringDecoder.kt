/*
 * Each decoder ignores its bytes and returns its own name, "#" and the key, so one key gives
 * different text in different decoders.
 */
package app.util.text.codec.strings

/*
 * Hidden-string decoders. The encoded bytes of the program's strings are not part of this
 * source, so each call returns a placeholder made of the decoder's name and the key
 * ("StringDecoder2#157"): different keys stay apart, and no text is recovered.
 */
object StringDecoder {
    /**
     * Key 42 gives "StringDecoder#42", while the same key in TextDecoder gives "TextDecoder#42".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "StringDecoder#$key"
}

object StringDecoder2 {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "StringDecoder2#$key"
}

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "ByteStringDecoder#$key"
}

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "TextDecoder#$key"
}
