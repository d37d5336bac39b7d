/*
 * xorDecode never reads the bytes. Equal keys give equal text, and different keys give different
 * text.
 */
package app.text.common.codec.bytes

/*
 * Hidden-string decoder, the xorDecode form. The encoded bytes are not part of this source: each
 * call returns a placeholder made of the decoder's name and the key ("StringDecoder2#157").
 */
object StringDecoder2 {
    @JvmStatic
    fun xorDecode(bytes: ByteArray, key: Int): String = "StringDecoder2#$key"
}
