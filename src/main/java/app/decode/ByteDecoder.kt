/*
 * Contract for turning a byte array into a string.
 */
package app.decode

interface ByteDecoder {
    fun decode(data: ByteArray): String
}
