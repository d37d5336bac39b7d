/*
 * Two decoder objects share one signature, and each returns its own object name, '#' and the key;
 * for key 216 they give "oOooooo0#216" and "ooOO0oO#216".
 */
package oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0

/** Hidden-string decoder (see app.util.text.codec.strings.StringDecoder): returns a placeholder. */
object oOooooo0 {
    @JvmStatic
    fun oOooooo0(bytes: ByteArray, key: Int): String = "oOooooo0#$key"
}

/** Second hidden-string decoder of this package: returns a placeholder. */
object ooOO0oO {
    @JvmStatic
    fun oOooooo0(bytes: ByteArray, key: Int): String = "ooOO0oO#$key"
}
