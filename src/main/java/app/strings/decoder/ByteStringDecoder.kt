/*
 * Never reads the bytes. Key 12 gives "ByteStringDecoder#12", so equal keys always give equal text
 * and different keys give different text.
 */
package app.strings.decoder

/**
 * Hidden-string decoder (the decodeString form). The encoded bytes are not part of this source:
 * each call returns a placeholder made of the decoder's name and the key, so keys stay apart.
 */
object ByteStringDecoder {
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = "ByteStringDecoder#$key"
}
