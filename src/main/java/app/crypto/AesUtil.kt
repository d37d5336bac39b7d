/*
 * Extends String with AES encryption to Base64 text and decryption back, both delegating to
 * AESUtil with its shared KEY.
 */
package app.crypto

import android.util.Base64
import app.proxy.config.AESUtil
import java.nio.charset.StandardCharsets

private val key = AESUtil.KEY

fun String.encodeAES(): String {
    // the key bytes serve as both key and IV
    val keyBytes = key.toByteArray()
    val byte = toByteArray()
    val encrypt = AESUtil.encrypt(byte, keyBytes, keyBytes)
    // Base64.DEFAULT wraps long output and ends with a newline, so the returned text can contain
    // line breaks.
    return String(Base64.encode(encrypt, Base64.DEFAULT), StandardCharsets.UTF_8)
}

fun String.decodeAES(): String {
    return AESUtil.decrypt(this)
}
