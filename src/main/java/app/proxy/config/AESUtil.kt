/*
 * Every call builds a fresh Cipher, so calls share no state. encrypt returns raw bytes, not
 * Base64, so its output must be encoded before decrypt can read it.
 */
package app.proxy.config

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES-128/CBC with PKCS5 padding, as the app's requests are encrypted. */
object AESUtil {
    /** The app's request key (16 bytes; the key also serves as the IV). */
    const val KEY = "dnRunCoinsKey016"

    /**
     * key must be 16, 24 or 32 bytes long and iv must be 16, or init throws.
     */
    fun encrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray =
        cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data)

    /** Decrypts Base64 text made with [KEY]. */
    fun decrypt(text: String): String {
        val keyBytes = KEY.toByteArray(StandardCharsets.UTF_8)
        // Invalid Base64, a wrong key or bad padding throws instead of returning a value.
        val plain = cipher(Cipher.DECRYPT_MODE, keyBytes, keyBytes).doFinal(Base64.decode(text, Base64.DEFAULT))
        return String(plain, StandardCharsets.UTF_8)
    }

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        }
}
