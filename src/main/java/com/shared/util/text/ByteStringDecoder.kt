/*
 * The byte array is never read, so two calls with the same key return the same text whatever bytes
 * they pass.
 */
package com.shared.util.text

/*
 * Hidden-string decoders of the form ByteStringDecoder.Primary/Secondary.decode(bytes, key). The
 * encoded bytes are not part of this source, so each call returns a placeholder made of the
 * decoder's name and the key ("Primary#214"): different keys stay apart, and no text is recovered.
 */
object ByteStringDecoder {
    object Primary {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = "Primary#$key"
    }

    object Secondary {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = "Secondary#$key"
    }
}
