/*
 * Keeps the top bitCount bits of one nextInt; the mask makes bitCount 0 give 0, because a ushr by
 * 32 shifts by nothing.
 */
package app.random.platform

import kotlin.random.Random

/** A Kotlin Random drawing from a java.util.Random. */
class PlatformRandom(private val impl: java.util.Random = java.util.Random()) : Random() {

    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
